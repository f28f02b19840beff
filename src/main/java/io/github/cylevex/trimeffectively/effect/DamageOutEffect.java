package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;

/** Sums the outgoing-damage fraction (the {@code damage_out} effect over every active {@code attack_out} entry). */
public final class DamageOutEffect {
    public static final String TYPE = "damage_out";

    /**
     * Sum of the outgoing fractions on {@code attacker}, evaluated against the attacker scope from
     * {@link DamageVars#forAttacker}, including {@code attack_distance} to the hurt entity.
     */
    public static double fraction(class_1309 attacker, class_1309 victim, float amount) {
        // No source is passed, so attack_out entries are not filtered by damage source, unlike
        // damage_in.
        List<TrimEffects.Active> effs = DamageEffects.effectives(attacker, DamageEffects.TRIGGER_ATTACK_OUT, TYPE);
        if (effs.isEmpty()) return 0.0;
        Map<String, Double> vars = DamageVars.forAttacker(attacker, victim, amount);
        double sum = 0.0;
        // Summed like damage_in. The crit bonus is added to this sum later, in compute, not here.
        for (var e : effs) sum += DamageEffects.amountOf(e, vars);
        return sum;
    }

    private DamageOutEffect() {
    }
}
