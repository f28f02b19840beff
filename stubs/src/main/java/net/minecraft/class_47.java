// Stand-in for Minecraft's LootContext (intermediary class_47): the params of one loot roll and its random.
package net.minecraft;

import java.util.Optional;

public class class_47 {
    private final class_8567 params;
    private final class_5819 random;

    private class_47(class_8567 params, class_5819 random) { this.params = params; this.random = random; }

    public class_3218 method_299() { return params.level(); }

    /** The param's value, or null when it is not set. */
    public <T> T method_65013(class_181.Param<T> param) { return params.get(param); }

    public class_5819 method_294() { return random; }

    public static class class_48 {
        private final class_8567 params;

        public class_48(class_8567 params) { this.params = params; }

        /** Creates the context; the random sequence id is not used here (each context has its own random). */
        public class_47 method_309(Optional<class_2960> sequence) { return new class_47(params, new class_5819()); }
    }
}
