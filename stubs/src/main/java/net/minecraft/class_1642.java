// Stand-in for Minecraft's Zombie (intermediary class_1642): only what the mod uses.
package net.minecraft;

public class class_1642 extends class_1308 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_1309.method_26827().method_26868(class_5134.field_23724, 2.0);
    }

    @Override
    protected int experienceReward() { return 5; }
}
