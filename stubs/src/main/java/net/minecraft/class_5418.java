// Stand-in for Minecraft's AbstractPiglin (intermediary class_5418), the base of piglins and brutes: only what the mod uses.
package net.minecraft;

public abstract class class_5418 extends class_1308 {
    protected class_5418(class_1299<? extends class_5418> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createPiglinAttributes() {
        return class_1308.method_26828().method_26868(class_5134.field_23716, 16.0)
                .method_26868(class_5134.field_23719, 0.35).method_26868(class_5134.field_23721, 5.0);
    }

    @Override
    public class_3419 method_5634() { return class_3419.field_15251; }

    @Override
    protected int experienceReward() { return 5; }
}
