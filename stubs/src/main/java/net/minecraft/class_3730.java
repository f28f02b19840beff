// Stand-in for Minecraft's EntitySpawnReason (intermediary class_3730): only what the mod uses.
package net.minecraft;

public enum class_3730 {
    /** Spawned naturally. */
    NATURAL,
    /** Born from breeding. */
    BREEDING,
    /** Summoned by another mob or effect. */
    field_16471,
    /** Made by a command. */
    COMMAND,
    /** Made from a spawn egg. */
    SPAWN_EGG
}
