// Stand-in for Minecraft's Pig (intermediary class_1452): only what the mod uses.
package net.minecraft;

public class class_1452 extends class_1429 {
    public class_1452(class_1299<? extends class_1452> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 10.0).method_26868(class_5134.field_23719, 0.25);
    }

    @Override
    public class_1452 method_5613(class_3218 level, class_1296 partner) {
        return class_1299.field_6093.method_5883(level, class_3730.BREEDING);
    }
}
