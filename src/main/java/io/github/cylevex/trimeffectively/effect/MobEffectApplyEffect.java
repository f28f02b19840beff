package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

/**
 * {@code mob_effect_apply}: a hit on the wearer applies the mob effect {@code effect} for {@code duration} ticks
 * (100 by default) at {@code amplifier} (0 by default), with {@code chance}, to the entity {@code target} names:
 * {@code self} (the wearer, the default) or {@code attacker}.
 */
public final class MobEffectApplyEffect {
    public static final String TYPE = "mob_effect_apply";

    /** Applies the effects of every active entry on {@code victim} for this hit. */
    public static void afterDamage(class_3218 level, class_1309 victim, class_1282 source, float amount) {
        List<TrimEffects.Active> effs = DamageEffects.effectives(victim, DamageEffects.TRIGGER_AFTER, TYPE, source);
        if (effs.isEmpty()) return;
        class_1309 attacker = DamageEffects.attackerOf(victim, source);
        Map<String, Double> vars = DamageVars.forVictim(victim, attacker, amount);
        for (var act : effs) {
            var entry = act.entry();
            if (entry.effect() == null) continue;
            var effect = class_7923.field_41174.method_10223(entry.effect());
            // An unknown effect id is skipped.
            if (effect.isEmpty()) continue;
            class_1309 target = "attacker".equals(entry.target()) ? attacker : victim;
            if (target == null) continue;
            if (!DamageEffects.chanceHolds(victim, act, vars)) continue;
            int duration = entry.duration() == null ? 100 : (int) Math.round(entry.duration().eval(act.pieces(), vars));
            int amplifier = entry.amplifier() == null ? 0 : (int) Math.round(entry.amplifier().eval(act.pieces(), vars));
            if (duration <= 0) continue;
            target.method_6092(new class_1293(effect.get(), duration, amplifier));
        }
    }

    private MobEffectApplyEffect() {
    }
}
