// Stand-in for Minecraft's LevelData (intermediary class_5217): only its respawn data, which the mod reads.
package net.minecraft;

public class class_5217 {
    /** Stand-in for the respawn data (intermediary class_5217.class_12064): a dimension and a block position. */
    public record class_12064(class_5321<class_1937> method_74894, class_2338 method_74897) {}
}
