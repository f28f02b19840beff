// Stand-in for Minecraft's Pig (intermediary class_1452): only what the mod uses.
package net.minecraft;

public class class_1452 extends class_1429 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 10.0);
    }
}
