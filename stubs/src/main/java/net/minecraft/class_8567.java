// Stand-in for Minecraft's LootParams (intermediary class_8567): a level and a set of typed params.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_8567 {
    private final class_3218 level;
    private final Map<class_181.Param<?>, Object> values;

    private class_8567(class_3218 level, Map<class_181.Param<?>, Object> values) { this.level = level; this.values = values; }

    public class_3218 level() { return level; }

    @SuppressWarnings("unchecked")
    public <T> T get(class_181.Param<T> param) { return (T) values.get(param); }

    public static class class_8568 {
        private final class_3218 level;
        private final Map<class_181.Param<?>, Object> values = new HashMap<>();

        public class_8568(class_3218 level) { this.level = level; }

        public <T> class_8568 method_51874(class_181.Param<T> param, T value) { return method_51877(param, value); }

        /** Sets the param; a null value leaves it unset. */
        public <T> class_8568 method_51877(class_181.Param<T> param, T value) {
            if (value != null) values.put(param, value);
            return this;
        }

        /**
         * The param set is ignored here, while Minecraft throws when a required param is missing
         * or one outside the set is given.
         */
        public class_8567 method_51875(class_176 set) { return new class_8567(level, values); }
    }
}
