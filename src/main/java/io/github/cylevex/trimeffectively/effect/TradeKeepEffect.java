package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;

/**
 * {@code tre:trade_keep}: a percent {@code chance}, summed over the wearer's active
 * effects, that a trade is kept.
 */
public final class TradeKeepEffect {

    public static final String TYPE = "trade_keep";
    public static final String TRIGGER_TRADE = "trade";

    /** Returns the summed probability of a {@code trade_keep} proc, capped at 1.0. */
    public static double probability(class_1309 wearer) {
        if (wearer == null) return 0.0;
        List<TrimEffects.Active> actives = DamageEffects.effectives(wearer, TRIGGER_TRADE, TYPE);
        if (actives.isEmpty()) return 0.0;
        Map<String, Double> vars = TrimEffects.variables(wearer);
        double total = 0.0;
        for (var a : actives) {
            // Entries without a chance add nothing and do not fail the sum.
            if (a.entry().chance() == null) continue;
            total += a.entry().chance().eval(a.pieces(), vars);
        }
        // Also rejects NaN.
        if (!(total > 0.0)) return 0.0;
        // Chances add rather than combine independently: 0.3 and 0.4 give 0.7, and 0.6 plus 0.6 is
        // capped at 1.0.
        return Math.min(total, 1.0);
    }

    /** Rolls the probability. Returns true when the trade should be kept. */
    public static boolean rolls(class_1309 wearer) {
        double p = probability(wearer);
        if (p <= 0.0) return false;
        // Both bounds return without drawing, so 0 never keeps a trade and 1 always does.
        if (p >= 1.0) return true;
        return wearer.method_59922().method_43058() < p;
    }

    private TradeKeepEffect() {}
}
