// Stand-in for Minecraft's RecipeInput (intermediary class_9695): only what the mod uses.
package net.minecraft;

public interface class_9695 {}
