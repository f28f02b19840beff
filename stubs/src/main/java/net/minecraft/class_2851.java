// Stand-in for Minecraft's ServerboundPlayerInputPacket (intermediary class_2851): only what the mod uses.
package net.minecraft;

public record class_2851(class_10185 comp_3139) implements class_2596 {}
