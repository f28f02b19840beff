// Stand-in for Minecraft's VillagerData (intermediary class_3850): only the level.
package net.minecraft;

public record class_3850(int comp_3522) {}
