// Stand-in for Minecraft's Potion (intermediary class_1842): only what the mod uses.
package net.minecraft;

/** A potion is only ever compared by its holder here; its name and effects are not read. */
public class class_1842 {
    public class_1842(String name, class_1293... effects) {}
}
