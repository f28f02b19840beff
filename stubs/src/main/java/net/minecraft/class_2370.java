// Stand-in for Minecraft's MappedRegistry (intermediary class_2370): the one registry implementation.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2370<T> implements class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_5321<T>, class_6880.class_6883<T>> byKey = new LinkedHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_5321<T>, T> entries = new LinkedHashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** Adds an entry; a key that is already taken is an IllegalStateException. */
    public class_6880.class_6883<T> register(class_5321<T> entryKey, T value) {
        if (byKey.containsKey(entryKey)) throw new IllegalStateException("Duplicate registration in " + key.method_29177() + ": " + entryKey.method_29177());
        class_6880.class_6883<T> reference = new class_6880.class_6883<>(this, entryKey, value);
        byKey.put(entryKey, reference);
        byId.put(entryKey.method_29177(), reference);
        byValue.put(value, reference);
        entries.put(entryKey, value);
        return reference;
    }

    /** Binds (replaces) the members of a tag. */
    public void bindTag(class_6862<T> tag, List<? extends class_6880<T>> members) {
        tags.put(tag, new ArrayList<>(members));
    }

    boolean tagContains(class_6862<T> tag, class_6880<T> holder) {
        List<class_6880<T>> members = tags.get(tag);
        return members != null && members.contains(holder);
    }

    @Override public class_5321<? extends class_2378<T>> method_30517() { return key; }

    @Override public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) { return Optional.ofNullable(byId.get(id)); }

    @Override public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> entryKey) { return Optional.ofNullable(byKey.get(entryKey)); }

    @Override public class_2960 method_10221(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference == null ? null : reference.method_40237().method_29177();
    }

    @Override public class_6880<T> method_47983(T value) {
        class_6880.class_6883<T> reference = byValue.get(value);
        return reference != null ? reference : class_6880.method_40223(value);
    }

    @Override public Set<Map.Entry<class_5321<T>, T>> method_29722() { return Collections.unmodifiableMap(entries).entrySet(); }

    @Override public int method_10204() { return entries.size(); }

    @Override public Optional<class_6885.class_6888<T>> method_46733(class_6862<T> tag) {
        List<class_6880<T>> members = tags.get(tag);
        return members == null ? Optional.empty() : Optional.of(new class_6885.class_6888<>(tag, members));
    }

    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(entries.values()).iterator(); }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
