// Stand-in for Minecraft's SimpleContainer (intermediary class_1277): a fixed number of stacks with a change listener.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] items;
    /** Runs after any slot is set (menus use it to recompute their result). */
    private final Runnable listener;

    public class_1277(int size, Runnable listener) {
        items = new class_1799[size];
        Arrays.fill(items, class_1799.field_8037);
        this.listener = listener;
    }

    public int method_5439() { return items.length; }

    public class_1799 method_5438(int slot) { return items[slot]; }

    public void method_5447(int slot, class_1799 stack) {
        items[slot] = stack;
        listener.run();
    }
}
