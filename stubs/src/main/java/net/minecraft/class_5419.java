// Stand-in for Minecraft's PiglinBrute (intermediary class_5419): only what the mod uses.
package net.minecraft;

public class class_5419 extends class_5418 {
    public class_5419(class_1299<? extends class_5419> type, class_1937 level) { super(type, level); }

    public static class_5132.class_5133 createAttributes() {
        return class_5418.createPiglinAttributes().method_26868(class_5134.field_23716, 50.0);
    }

    /** Keeps a target only while PiglinBruteAi accepts it, and otherwise looks for the nearest valid one. */
    @Override
    public void method_6007() {
        super.method_6007();
        if (!(method_73183() instanceof class_3218 level)) return;
        if (method_5968() == null || !class_5420.method_30248(level, this, method_5968())) {
            method_5980(class_5420.method_30247(level, this).orElse(null));
        }
    }
}
