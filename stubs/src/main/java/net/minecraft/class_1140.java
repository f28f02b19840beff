// Stand-in for Minecraft's SoundEngine (intermediary class_1140): only its play-result type.
package net.minecraft;

public class class_1140 {
    /** Stand-in for SoundEngine.PlayResult. */
    public enum class_11518 {
        STARTED
    }
}
