package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1914;
import net.minecraft.class_1916;

/**
 * {@code tre:trade_price}: scales the prices of a merchant's offers for the wearer.
 *
 * <p>Each scaled price is clamped at 1 so it never hits zero or goes negative.
 */
public final class TradePriceEffect {

    public static final String TYPE = "trade_price";
    public static final String TRIGGER_TRADE = "trade";

    /**
     * Scales every offer in {@code offers} by {@code 1 + sum(percent)}, where the contributions
     * come from each active trade_price effect, by adjusting each offer by the price difference.
     */
    public static void applyTo(class_1916 offers, class_1309 wearer) {
        if (wearer == null || offers == null || offers.isEmpty()) return;
        List<TrimEffects.Active> actives = DamageEffects.effectives(wearer, TRIGGER_TRADE, TYPE);
        if (actives.isEmpty()) return;
        Map<String, Double> vars = TrimEffects.variables(wearer);
        double pct = 0.0;
        for (var a : actives) pct += DamageEffects.amountOf(a, vars);
        // A zero sum leaves every offer untouched, including when opposite effects cancel exactly.
        if (pct == 0.0) return;
        double mult = 1.0 + pct;
        for (var offer : offers) {
            if (offer == null) continue;
            int base = offer.method_19272().method_7947();
            if (base <= 0) continue;
            double scaledD = base * mult;
            // For example, base 10 with pct -0.25 gives mult 0.75, and 7.5 rounds to 8, so delta
            // is -2. Results at or above the int maximum saturate instead of wrapping.
            int scaled = scaledD >= Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.round(scaledD);
            // A pct at or below -1 would otherwise give a price of 0 or below.
            if (scaled < 1) scaled = 1;
            int delta = scaled - base;
            if (delta == 0) continue;
            // The offer receives the difference rather than the scaled price itself.
            offer.method_8245(delta);
        }
    }

    private TradePriceEffect() {}
}
