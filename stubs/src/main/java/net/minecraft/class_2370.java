// Stand-in for Minecraft's MappedRegistry (intermediary class_2370): the one registry implementation.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_5321<T>, class_6880.class_6883<T>> byKey = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new HashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Adds an entry. */
    public class_6880.class_6883<T> register(class_5321<T> entryKey, T value) {
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(this, entryKey, value);
        // A second registration under the same key or value silently replaces the earlier entry in
        // this stub, unlike Minecraft's MappedRegistry, which throws on duplicates and also
        // refuses registration once frozen; this stub has no frozen state.
        byKey.put(entryKey, reference);
        byValue.put(value, reference);
        return reference;
    }

    /** Binds (replaces) the members of a tag. */
    public void bindTag(class_6862<T> tag, List<? extends class_6880<T>> members) {
        tags.put(tag, List.copyOf(members));
    }

    boolean tagContains(class_6862<T> tag, class_6880<T> holder) {
        return tags.getOrDefault(tag, List.of()).contains(holder);
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return method_46746(class_5321.method_29179(key, id)); }

    @Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entryKey) { return Optional.ofNullable(byKey.get(entryKey)); }

    @Override public class_2960 method_10221(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference == null ? null : reference.method_40237().method_29177();
    }

    @Override public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference != null ? reference : class_6880.method_40223(value);
    }

    @Override public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> entries = new LinkedHashSet<>();
        byKey.forEach((entryKey, reference) -> entries.add(Map.entry(entryKey, reference.comp_349())));
        return entries;
    }

    @Override public int method_10204() { return byKey.size(); }

    @Override public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        return Optional.ofNullable(tags.get(tag)).map(members -> new class_6885.class_6888<>(tag, members));
    }
}
