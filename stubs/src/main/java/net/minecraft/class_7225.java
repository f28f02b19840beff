// Stand-in for Minecraft's HolderLookup (intermediary class_7225): only the Provider type the mod passes around.
package net.minecraft;

public interface class_7225<T> {
    /** HolderLookup.Provider: access to registries; the registry access (class_5455) is one. */
    interface class_7874 {
    }
}
