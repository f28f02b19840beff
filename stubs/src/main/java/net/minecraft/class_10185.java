// Stand-in for Minecraft's player Input record (intermediary class_10185): only the jump flag the mod reads.
package net.minecraft;

public record class_10185(boolean comp_3163) {}
