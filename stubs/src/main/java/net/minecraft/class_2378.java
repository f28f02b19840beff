// Stand-in for Minecraft's Registry (intermediary class_2378): id/key -> value, with holders and tags.
package net.minecraft;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface class_2378<T> {
    /** Registers the value under the id and returns it. */
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        method_47985(registry, id, value);
        return value;
    }

    /** Registers the value under the id and returns its holder. */
    static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return ((class_2370<T>) registry).register(class_5321.method_29179(registry.method_30517(), id), value);
    }

    /** The key of this registry. */
    class_5321<? extends class_2378<T>> method_30517();

    /** The entry with that id. */
    Optional<class_6880.class_6883<T>> method_10223(class_2960 id);

    /** The entry with that key. */
    Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key);

    /** The entry with that key, or IllegalStateException. */
    default class_6880.class_6883<T> method_46747(class_5321<T> key) {
        return method_46746(key).orElseThrow(() -> new IllegalStateException("Missing key in " + method_30517() + ": " + key));
    }

    /** The value with that id, or null. */
    default T method_63535(class_2960 id) {
        return method_10223(id).map(class_6880.class_6883::comp_349).orElse(null);
    }

    /** The id of a registered value, or null. */
    class_2960 method_10221(T value);

    /** The registered holder of the value, or a direct holder when it is not registered. */
    class_6880<T> method_47983(T value);

    /** Every key with its value, in registration order. */
    Set<Map.Entry<class_5321<T>, T>> method_29722();

    /** Number of entries. */
    int method_10204();

    /** The members of a tag bound in this registry, if the tag is bound. */
    Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag);
}
