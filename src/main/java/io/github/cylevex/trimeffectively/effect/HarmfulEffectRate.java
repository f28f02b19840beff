package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;
import io.github.cylevex.trimeffectively.mixin.MobEffectInstanceAccessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * {@code harmful_effect_rate}: the summed {@code amount} of the wearer's active entries is how many extra ticks
 * its harmful mob effects count down each tick: {@code 1} makes them run out twice as fast, {@code -0.5} half
 * again as slow. Fractions carry over from tick to tick; infinite effects are left alone.
 */
public final class HarmfulEffectRate {
    public static final String TYPE = "harmful_effect_rate";

    /** Fractional extra ticks not yet taken off, per entity. */
    private static final Map<UUID, Double> CARRY = new ConcurrentHashMap<>();

    /** Runs after the entity's effects have ticked. */
    public static void tickEffects(class_1309 entity) {
        if (entity.method_6026().isEmpty()) return;
        List<TrimEffects.Active> effs = DamageEffects.effectives(entity, DamageEffects.TRIGGER_EQUIPPED, TYPE);
        if (effs.isEmpty()) {
            CARRY.remove(entity.method_5667());
            return;
        }
        Map<String, Double> vars = TrimEffects.variables(entity);
        double rate = 0.0;
        for (var e : effs) rate += DamageEffects.amountOf(e, vars);
        if (!Double.isFinite(rate) || rate == 0.0) return;
        double carry = CARRY.getOrDefault(entity.method_5667(), 0.0) + rate;
        int whole = (int) Math.floor(carry);
        CARRY.put(entity.method_5667(), carry - whole);
        if (whole == 0) return;
        // Copied, because an effect that runs out is removed while iterating.
        for (class_1293 instance : new ArrayList<>(entity.method_6026())) {
            if (instance.method_5579().comp_349().method_18792() != class_4081.field_18272
                    || instance.method_48559()) continue;
            long left = (long) instance.method_5584() - whole;
            if (left <= 0) {
                entity.method_6016(instance.method_5579());
            } else {
                ((MobEffectInstanceAccessor) instance).trimeffectively$setDuration((int) Math.min(left, Integer.MAX_VALUE));
            }
        }
    }

    private HarmfulEffectRate() {
    }
}
