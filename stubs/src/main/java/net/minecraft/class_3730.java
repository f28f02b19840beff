// Stand-in for Minecraft's EntitySpawnReason (intermediary class_3730): only what the mod uses.
package net.minecraft;

public enum class_3730 {
    /** Summoned by another mob or effect. */
    field_16471
}
