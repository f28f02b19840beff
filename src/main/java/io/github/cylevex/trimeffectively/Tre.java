package io.github.cylevex.trimeffectively;

import io.github.cylevex.trimeffectively.data.TrimEffect;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/**
 * Immutable constants shared across the mod: the namespace id and the dynamic registry keys for
 * the pattern and material pools.
 */
public final class Tre {
    /**
     * The mod's namespace: ids built here and the logger name ({@link Trimeffectively#MOD_ID}) both
     * use it.
     */
    public static final String MOD_ID = "trimeffectively";

    /**
     * Both pools hold TrimEffect entries under the mod namespace, so pack authors write them to
     * trimeffectively/tre_pattern and trimeffectively/tre_material.
     */
    public static final class_5321<class_2378<TrimEffect>> TRE_PATTERN =
            class_5321.method_29180(id("tre_pattern"));
    public static final class_5321<class_2378<TrimEffect>> TRE_MATERIAL =
            class_5321.method_29180(id("tre_material"));

    /** Builds a {@code trimeffectively:<path>} id. */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    /** Builds a vanilla {@code minecraft:<path>} id. */
    public static class_2960 vanilla(String path) {
        return class_2960.method_60655("minecraft", path);
    }

    private Tre() {
    }
}
