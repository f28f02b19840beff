// Stand-in for Minecraft's Zombie (intermediary class_1642): only what the mod uses.
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23717, 35.0)
                .method_26868(class_5134.field_23719, 0.23).method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23724, 2.0);
    }

    @Override
    public class_3419 method_5634() { return class_3419.field_15251; }

    @Override
    protected boolean isUndead() { return true; }

    @Override
    protected int experienceReward() { return 5; }

    /** A hostile mob targets the nearest player within 16 blocks when it has no target. */
    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5968() == null) {
            class_1657 p = nearestPlayer(16.0, x -> true);
            if (p != null) method_5980(p);
        }
    }
}
