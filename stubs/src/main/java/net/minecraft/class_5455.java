// Stand-in for Minecraft's RegistryAccess (intermediary class_5455): registries by key.
package net.minecraft;

import java.util.Map;

public interface class_5455 extends class_7225.class_7874 {
    /** The registry with that key; IllegalStateException when there is none. */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    /**
     * The registry access implementation: the given (data-driven) registries first, then the built-in
     * ones of class_7923.
     */
    final class class_6890 implements class_5455 {
        private final Map<class_5321<?>, class_2378<?>> registries;

        public class_6890(Map<? extends class_5321<?>, ? extends class_2378<?>> registries) {
            this.registries = Map.copyOf(registries);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
            class_2378<?> registry = registries.get(key);
            if (registry == null) registry = class_7923.lookupBuiltIn(key);
            if (registry == null) throw new IllegalStateException("Missing registry: " + key);
            return (class_2378<E>) registry;
        }
    }
}
