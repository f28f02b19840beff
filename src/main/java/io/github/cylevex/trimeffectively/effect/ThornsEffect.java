package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * {@code thorns}: after a hit lands, the victim's active entries send damage back at the living attacker. Each
 * entry's {@code amount} is the damage dealt back, evaluated in the victim scope of the hit, so
 * {@code "per": ["damage_taken"]} makes it a share of the health actually lost.
 */
public final class ThornsEffect {

    /**
     * Set while the reflected hit is dealt, so the attacker's own thorns never answer it. The damage guard of
     * {@link DamageEffects} is raised as well, so the reflected hit is not shaped by any damage effect.
     */
    private static boolean reflecting = false;

    /** Reflects damage for a hit on {@code victim} that took {@code taken} health (0 or less when none). */
    public static void afterDamage(class_1309 victim, class_3218 level, class_1282 source, float taken) {
        if (reflecting || !(taken > 0)) return;
        class_1309 attacker = DamageEffects.attackerOf(victim, source);
        if (attacker == null) return;
        List<TrimEffects.Active> effs = DamageEffects.effectives(victim, DamageEffects.TRIGGER_AFTER,
                DamageEffects.TYPE_THORNS, source);
        if (effs.isEmpty()) return;
        Map<String, Double> vars = DamageVars.forVictim(victim, attacker, taken);
        double sum = 0.0;
        for (var e : effs) sum += DamageEffects.amountOf(e, vars);
        // Also rejects NaN.
        if (!(sum > 0)) return;
        reflecting = true;
        DamageEffects.push();
        try {
            attacker.method_64397(level, level.method_48963().method_48810(victim), (float) Math.min(sum, Float.MAX_VALUE));
        } finally {
            DamageEffects.pop();
            reflecting = false;
        }
    }

    private ThornsEffect() {
    }
}
