package io.github.cylevex.trimeffectively.data;

import io.github.cylevex.trimeffectively.Tre;

import java.util.Optional;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/**
 * Reverse lookups against the effect registries: given a trim pattern (or material) id, find the
 * first effect entry that lists it.
 *
 * <p>Both lookups defer to {@code find}; the only difference between a pattern and a material here
 * is which registry key is handed to it.
 *
 * <p>Resolution never errors: a miss, or any failure reading the registry, returns
 * {@link Optional#empty()}.
 */
public final class TreLookup {
    private TreLookup() {}

    public record Hit(class_2960 entryId, TrimEffect effect) {
        /** The lang key for one piece of this entry's display text. */
        public String langKey(String what) {
            // Example: with what = "name" the key ends in ".name", after the prefix and the entry
            // id's method_12832() value.
            return "trim_effect.trimeffectively." + entryId.method_12832() + "." + what;
        }
    }

    /** The pattern half of a trim id, resolved against {@code tre_pattern}. */
    public static Optional<Hit> pattern(class_5455 access, class_2960 patternId) {
        return find(access, Tre.TRE_PATTERN, patternId);
    }

    /** The material half of a trim id, resolved against {@code tre_material}. */
    public static Optional<Hit> material(class_5455 access, class_2960 materialId) {
        return find(access, Tre.TRE_MATERIAL, materialId);
    }

    /**
     * Only the first match counts. When several entries list the same id, the registry's iteration
     * order decides which one wins.
     */
    private static Optional<Hit> find(class_5455 access, class_5321<class_2378<TrimEffect>> key, class_2960 trimId) {
        try {
            // Any runtime failure from here on, including one from this registry fetch, is turned
            // into an empty result.
            class_2378<TrimEffect> registry = access.method_30530(key);
            return registry.method_29722().stream()
                    .filter(e -> e.getValue().appliesTo().contains(trimId))
                    .findFirst()
                    .map(e -> new Hit(e.getKey().method_29177(), e.getValue()));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }
}
