// Stand-in for Minecraft's MobEffect (intermediary class_1291): only what the mod uses.
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    /** The colour is not used by anything here. */
    protected class_1291(class_4081 category, int color) { this.category = category; }

    public class_4081 method_18792() { return category; }

    /** Removes the effect's attribute modifiers; the stand-in's own effects carry none. */
    public void method_5562(class_5131 attributes) {}

    /** One effect tick on the entity; returning false ends the effect. */
    public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) { return true; }

    /** Whether {@link #method_5572} runs this tick. */
    public boolean method_5552(int duration, int amplifier) { return false; }
}
