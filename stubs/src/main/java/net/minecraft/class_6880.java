// Stand-in for Minecraft's Holder (intermediary class_6880): a value, possibly bound to a registry key.
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    /** The held value. */
    T comp_349();

    /** The registry key, when the holder is a registry reference. */
    Optional<class_5321<T>> method_40230();

    /** Whether the value is in the tag (only registry references can be). */
    boolean method_40220(class_6862<T> tag);

    /** A holder not bound to any registry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /** Holder.Direct: a bare value. */
    record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override public Optional<class_5321<T>> method_40230() { return Optional.empty(); }

        @Override public boolean method_40220(class_6862<T> tag) { return false; }
    }

    /** Holder.Reference: an entry of a registry, knowing its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_2370<T> owner;
        private final class_5321<T> key;
        private final T value;

        class_6883(class_2370<T> owner, class_5321<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        @Override public T comp_349() { return value; }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }

        /** The key of this entry. */
        public class_5321<T> method_40237() { return key; }

        @Override public boolean method_40220(class_6862<T> tag) { return owner.tagContains(tag, this); }
    }
}
