// Stand-in for Minecraft's BuiltInRegistries (intermediary class_7923): the static registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    private class_7923() {}

    private static final Map<class_5321<?>, class_2378<?>> BUILT_IN = new LinkedHashMap<>();

    public static final class_2378<class_1320> field_41190 = create(class_7924.field_41251);
    public static final class_2378<class_1291> field_41174 = create(class_7924.field_41208);
    public static final class_2378<class_1842> field_41179 = create(class_7924.field_41213);
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_2248> field_41175 = create(class_7924.field_41254);
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_5342> field_41135 = create(class_7924.field_41198);
    public static final class_2378<class_1865<?>> field_41189 = create(class_7924.field_41216);
    public static final class_2378<class_9331<?>> field_49658 = create(class_7924.field_49659);
    public static final class_2378<class_3414> field_41172 = create(class_7924.field_41225);
    public static final class_2378<class_5712> field_41171 = create(class_7924.field_41273);
    /** Trim patterns and materials are data-driven in the game; here they are built in code. */
    public static final class_2378<class_8056> TRIM_PATTERN = create(class_7924.field_42082);
    public static final class_2378<class_8054> TRIM_MATERIAL = create(class_7924.field_42083);

    static {
        bootstrap();
    }

    private static <T> class_2378<T> create(class_5321<? extends class_2378<T>> key) {
        class_2370<T> registry = new class_2370<>(key);
        BUILT_IN.put(key, registry);
        return registry;
    }

    /** The built-in registry with that key, or null (used by the registry access). */
    public static class_2378<?> lookupBuiltIn(class_5321<?> key) {
        return BUILT_IN.get(key);
    }

    /**
     * Fills the registries whose contents are defined by other classes (items, components, blocks,
     * sounds, game events, trims). Runs when this class loads; a class already loading on this thread
     * finishes its own registrations when its initializer returns.
     */
    private static void bootstrap() {
        class_9334.init();
        class_2246.init();
        class_1802.init();
        class_3417.init();
        class_5712.init();
        class_8056.init();
        class_8054.init();
        // Vanilla attributes, mob effects, potions and entity types register when their classes load.
        loaded(class_5134.field_23716, class_1294.field_5913, class_1847.field_8999, class_1299.field_6097);
    }

    private static void loaded(Object... firstEntries) {}
}
