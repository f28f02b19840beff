/*
 * Gates trim effects on loot-predicate lists by building a loot context around the wearer and,
 * when supplied, a damage source. The list passes only if every predicate accepts that context. An
 * empty list passes outright, while a wearer outside a server world or any runtime failure during
 * building or testing makes it fail.
 */
package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Trimeffectively;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_176;
import net.minecraft.class_181;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_8567;

/**
 * Evaluates loot-predicate condition lists for trim-effect gating. The context holds the
 * wearer and its position — and, when given, the damage source with its attacker and
 * direct attacker.
 */
public final class Conditions {

    /** Loot-context param set: the wearer is required, the other keys are optional. */
    private static final class_176 KEYS = new class_176.class_177()
            .method_781(class_181.field_1226)
            .method_780(class_181.field_24424)
            .method_780(class_181.field_1231)
            .method_780(class_181.field_1230)
            .method_780(class_181.field_1227)
            .method_780(class_181.field_61500).method_780(class_181.field_61499)
            .method_780(class_181.field_1233).method_780(class_181.field_1229)
            .method_780(class_181.field_1224).method_780(class_181.field_1228)
            .method_780(class_181.field_1225).method_780(class_181.field_51805)
            .method_780(class_181.field_51806).method_782();

    /**
     * Set after the first failure and never reset, so only one warning is logged however often
     * evaluation fails.
     */
    private static boolean warned = false;

    public static boolean test(List<class_5341> list, class_1309 wearer,
                         class_1282 source) {
        // Checked before the world test, so an empty list passes even for a wearer outside a
        // server world.
        if (list.isEmpty()) return true;
        if (!(wearer.method_73183() instanceof class_3218 world)) return false;
        try {
            class_8567.class_8568 builder = new class_8567.class_8568(world).method_51874(class_181.field_1226, wearer).method_51877(class_181.field_24424, wearer.method_73189());
            // Without a source, the damage, attacker and direct-attacker keys stay unset; KEYS
            // declares them optional, so building the parameters still succeeds.
            if (source != null) {
                builder.method_51877(class_181.field_1231, source)
                        .method_51877(class_181.field_1230, source.method_5529())
                        .method_51877(class_181.field_1227, source.method_5526());
            }
            class_47 ctx = new class_47.class_48(builder.method_51875(KEYS)).method_309(Optional.empty());
            // Stops at the first predicate that rejects the context.
            for (class_5341 c : list) if (!c.test(ctx)) return false;
            return true;
        } catch (RuntimeException t) {
            if (!warned) {
                warned = true;
                Trimeffectively.LOGGER.warn("[tre] condition evaluation failed: {}", t.toString());
            }
            // A failed evaluation counts as an unmet condition, so the effect stays off rather
            // than the exception spreading.
            return false;
        }
    }
}
