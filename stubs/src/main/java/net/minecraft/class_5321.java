// Stand-in for Minecraft's ResourceKey (intermediary class_5321): an id inside a named registry.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 location) {
    private static final class_2960 ROOT = class_2960.method_60656("root");

    /** The key of a registry itself (a child of the root registry). */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(ROOT, id);
    }

    /** The key of an entry of the given registry. */
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registryKey, class_2960 id) {
        return new class_5321<>(registryKey.location, id);
    }

    /** The entry's id. */
    public class_2960 method_29177() { return location; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
