// Stand-in for Minecraft's CraftingBookCategory (intermediary class_7710): only what the shaped recipe carries.
package net.minecraft;

public enum class_7710 { MISC }
