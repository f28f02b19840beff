// Stand-in for Minecraft's WitherBoss (intermediary class_1528): only what the mod uses.
package net.minecraft;

public class class_1528 extends class_1308 {
    public class_1528(class_1299<? extends class_1528> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23724, 4.0);
    }

    /** The wither shrugs off harmful effects. */
    @Override
    public boolean method_6049(class_1293 instance) {
        return instance.method_5579().comp_349().method_18792() != class_4081.field_18272;
    }
}
