package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_8103;

/**
 * Sums the incoming-damage fraction (the {@code damage_in} effect over every active {@code take_damage_before}
 * entry on the victim).
 */
public final class DamageInEffect {
    public static final String TYPE = "damage_in";

    /**
     * Sum of the incoming fractions on {@code victim}, evaluated against {@code damage_taken} (this hit) and,
     * when there is an attacker, {@code attack_distance}. Sources in either of the two exempt damage-type tags
     * contribute nothing.
     */
    public static double fraction(class_1309 victim, class_1309 attacker, class_1282 source, float amount) {
        // Checked against the already rewritten source, so an override can move a hit into or out
        // of the exempt tags.
        if (source.method_48789(class_8103.field_42243) || source.method_48789(class_8103.field_42244)) return 0.0;
        List<TrimEffects.Active> effs = DamageEffects.effectives(victim, DamageEffects.TRIGGER_BEFORE, TYPE, source);
        if (effs.isEmpty()) return 0.0;
        // The scope is built only when at least one entry applies.
        Map<String, Double> vars = DamageVars.forVictim(victim, attacker, amount);
        double sum = 0.0;
        // Fractions add rather than multiply. Two +0.5 entries give +1.0, which doubles the hit
        // through the (1 + in) factor.
        for (var e : effs) sum += DamageEffects.amountOf(e, vars);
        return sum;
    }

    private DamageInEffect() {
    }
}
