// Stand-in for Minecraft's EnderDragon (intermediary class_1510): only what the mod uses.
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 200.0);
    }

    /** The dragon takes no mob effects. */
    @Override
    public boolean method_37222(class_1293 instance, class_1297 source) {
        return false;
    }
}
