// Stand-in for Minecraft's TrimPattern (intermediary class_8056); the built-in patterns are registered here in code.
package net.minecraft;

import java.util.List;

public final class class_8056 {
    /** The vanilla pattern names, registered as minecraft:<name>. */
    public static final List<String> BUILT_IN_NAMES = List.of("sentry", "dune", "coast", "wild", "ward", "eye", "vex",
            "tide", "snout", "rib", "spire", "wayfinder", "shaper", "silence", "raiser", "host", "flow", "bolt");

    static {
        for (String name : BUILT_IN_NAMES) class_2378.method_10230(class_7923.TRIM_PATTERN, class_2960.method_60656(name), new class_8056());
    }

    /** Loads the class, which registers the built-in patterns. */
    static void init() {}
}
