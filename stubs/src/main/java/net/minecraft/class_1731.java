// Stand-in for Minecraft's ResultContainer (intermediary class_1731): the one-slot container holding a menu's result.
package net.minecraft;

public class class_1731 implements class_1263 {
    private class_1799 item = class_1799.field_8037;

    public int method_5439() { return 1; }

    public class_1799 method_5438(int slot) { return item; }

    public void method_5447(int slot, class_1799 stack) { item = stack == null ? class_1799.field_8037 : stack; }
}
