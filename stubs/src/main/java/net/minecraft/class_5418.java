// Stand-in for Minecraft's AbstractPiglin (intermediary class_5418), the base of piglins and brutes: only what the mod uses.
package net.minecraft;

public abstract class class_5418 extends class_1308 {
    protected class_5418(class_1299<? extends class_5418> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createPiglinAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 16.0);
    }
}
