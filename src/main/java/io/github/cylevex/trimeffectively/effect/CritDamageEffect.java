package io.github.cylevex.trimeffectively.effect;

import net.minecraft.class_1309;

/**
 * Reports the crit multiplier from {@link TreAttributes} as a <em>fraction over vanilla's fixed 1.5× crit</em>:
 * a crit multiplier of {@code 1.5} yields {@code 0}.
 */
public final class CritDamageEffect {
    public static final String TYPE = "crit_damage";

    /** Crit damage bonus on this landing hit (0 if the hit is not a crit). */
    public static double fraction(class_1309 attacker, class_1309 victim, float amount) {
        if (!DamageVars.isCrit(attacker)) return 0.0;
        // Example: a crit multiplier of 2.25 gives 2.25 / 1.5 − 1 = 0.5, a 50% bonus. Below 1.5
        // the fraction is negative and shrinks the hit.
        return TreAttributes.critMultiplier(attacker) / TreAttributes.CRIT_MULTIPLIER_DEFAULT - 1.0;
    }

    private CritDamageEffect() {
    }
}
