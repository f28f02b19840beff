// Stand-in for Minecraft's Piglin (intermediary class_4836): only what the mod uses.
package net.minecraft;

public class class_4836 extends class_5418 {
    public class_4836(class_1299<? extends class_4836> type, class_1937 level) { super(type, level); }

    /**
     * Targets the nearest player within 16 blocks that PiglinAi does not count as neutral (gold armor),
     * and drops a target that has become neutral.
     */
    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5968() == null || class_4838.method_63665(method_5968())) {
            method_5980(nearestPlayer(16.0, p -> !class_4838.method_63665(p)));
        }
    }
}
