package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;

/**
 * Scales breeding cooldowns. Each active effect's {@code amount} is <em>added</em> to a {@code 1.0} multiplier,
 * and the cooldown is multiplied by the result. Stacking two sources of {@code +1.0} gives a multiplier of
 * {@code 3.0}. A scaled value that is zero, negative or {@code NaN} becomes {@code 0}; a value at or above
 * {@code Integer.MAX_VALUE} clamps to {@code Integer.MAX_VALUE}.
 */
public final class BreedCooldownEffect {
    public static final String TYPE = "breed_cooldown";
    public static final String TRIGGER_BREED = "breed";

    /** Scale a single cooldown tick value with the sum of every {@code breed_cooldown} active on {@code breeder}. */
    public static int scale(class_1309 breeder, int ticks) {
        // A null breeder or a non-positive tick count comes back untouched, so a zero or negative
        // cooldown is never scaled.
        if (breeder == null || ticks <= 0) return ticks;
        List<TrimEffects.Active> effectives = DamageEffects.effectives(breeder, TRIGGER_BREED, TYPE);
        if (effectives.isEmpty()) return ticks;

        Map<String, Double> vars = TrimEffects.variables(breeder);
        double multiplier = 1.0;
        for (TrimEffects.Active act : effectives) multiplier += DamageEffects.amountOf(act, vars);
        // Exactly 1.0 means the amounts summed to zero, so the input comes back without rounding.
        if (multiplier == 1.0) return ticks;

        double scaled = ticks * multiplier;
        // Written as !(scaled > 0) so NaN, which fails every comparison, also gives 0. Example:
        // 100 ticks with a multiplier of −0.5 gives −50, which returns 0.
        if (!(scaled > 0)) return 0;
        if (scaled >= Integer.MAX_VALUE) return Integer.MAX_VALUE;
        // Example: 100 ticks with one +0.5 source gives 100 × 1.5 = 150.
        return (int) Math.round(scaled);
    }

    private BreedCooldownEffect() {
    }
}
