// Stand-in for Minecraft's Recipe (intermediary class_1860): only what the mod uses.
package net.minecraft;

public interface class_1860<T extends class_9695> {
    class_1799 method_8116(class_9695 input, class_7225.class_7874 registries);
    class_1865<? extends class_1860<T>> method_8119();
    class_9887 method_61671();
    default boolean method_8118() { return false; }
}
