package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Rewrites a hit's effective damage source, so the rest of {@code DamageEffects.compute} types the hit by its
 * <em>effective</em> source. Each active entry may declare a {@code damage_type}; the first entry whose type
 * exists in the registry and differs from the current source wins.
 *
 * <p>Reads both sides of the hit: the {@code attack_out} entries of the attacker, then the
 * {@code take_damage_before} entries of the victim, which see the attacker's rewrite.
 *
 * <p>When the matched entry declares {@code keep_attacker}, the rewrite keeps the original source's direct and
 * causing entities; otherwise the new source carries none.
 */
public final class DamageTypeOverrideEffect {
    public static final String TYPE = "damage_type_override";

    /**
     * Rewrite {@code source} — first by the attacker's entries (if any), then, over that result, by the victim's.
     * A source with no matching entry is returned unchanged.
     */
    public static class_1282 rewrite(class_3218 level, class_1309 victim, class_1309 attacker, class_1282 source) {
        class_1282 s = source;
        // The attacker goes first so the victim's entries see the attacker's rewrite, and can
        // replace it.
        if (attacker != null) s = from(level, attacker, DamageEffects.TRIGGER_ATTACK_OUT, s);
        return from(level, victim, DamageEffects.TRIGGER_BEFORE, s);
    }

    private static class_1282 from(class_3218 level, class_1309 wearer, String trigger, class_1282 source) {
        // Entries are filtered against the source as it stands now, including any rewrite by the
        // attacker.
        List<TrimEffects.Active> effs = DamageEffects.effectives(wearer, trigger, TYPE, source);
        if (effs.isEmpty()) return source;
        class_2378<class_8110> reg = level.method_30349().method_30530(class_7924.field_42534);
        for (var active : effs) {
            class_2960 typeId = active.entry().damageType();
            // An entry without a damage_type is skipped, and the search goes on.
            if (typeId == null) continue;
            var key = class_5321.method_29179(class_7924.field_42534, typeId);
            // Skipping a type that is already current lets a later entry choose a different one,
            // instead of stopping at a rewrite that changes nothing.
            if (source.method_49708(key)) continue;                // already this type
            class_6880.class_6883<class_8110> h = reg.method_46746(key).orElse(null);
            // An id that is not in the damage-type registry is ignored.
            if (h == null) continue;
            // Only the first qualifying entry applies. Later entries are not consulted.
            return active.entry().keepAttacker()
                    ? new class_1282(h, source.method_5526(), source.method_5529())
                    : new class_1282(h);
        }
        // The same instance is returned, so the identity check in compute reports no source
        // change.
        return source;
    }

    private DamageTypeOverrideEffect() {
    }
}
