package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;

/**
 * {@code tre:xp_gain} — additively scales experience gained by the wearer.
 * The {@code amount} stacks as a flat percent: {@code +0.10} means +10%
 * XP, {@code -0.20} means -20% XP (clamped at 0).
 */
public final class XpGainEffect {

	public static final String TYPE = "xp_gain";

	public static final String TRIGGER_XP_GAIN = "xp_gain";

	/**
	 * Returns {@code xpAmount} scaled by the wearer's summed multiplier. Returns the
	 * input unchanged when no {@code xp_gain} effect is active.
	 */
	public static int scale(class_1309 wearer, int xpAmount) {
		// Zero or negative amounts pass through unscaled.
		if (wearer == null || xpAmount <= 0) return xpAmount;
		List<TrimEffects.Active> actives = DamageEffects.effectives(wearer, TRIGGER_XP_GAIN, TYPE);
		if (actives.isEmpty()) return xpAmount;
		Map<String, Double> vars = TrimEffects.variables(wearer);
		double multiplier = 1.0;
		for (var a : actives) multiplier += DamageEffects.amountOf(a, vars);
		if (multiplier == 1.0) return xpAmount;
		double scaled = xpAmount * multiplier;
		// This also catches NaN. A multiplier at or below 0, such as an amount of -1.2, yields 0
		// XP.
		if (!(scaled > 0.0)) return 0;
		if (scaled >= Integer.MAX_VALUE) return Integer.MAX_VALUE;
		// For example, 7 XP with +0.10 gives 7.7, which rounds to 8.
		return (int) Math.round(scaled);
	}

	private XpGainEffect() {}
}
