// Stand-in for Minecraft's SoundSource (intermediary class_3419): the volume category of a sound.
package net.minecraft;

public enum class_3419 {
    field_15250, // master
    field_15253, // music
    field_15245, // blocks
    field_15251, // hostile
    field_15254, // neutral
    field_15248, // players
    field_15256, // ambient
    field_15246, // voice
    field_61058; // ui
}
