// Stand-in for Minecraft's MobEffectCategory (intermediary class_4081): only what the mod uses.
package net.minecraft;

public enum class_4081 {
    /** Beneficial. */
    field_18271,
    /** Harmful. */
    field_18272
}
