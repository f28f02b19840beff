package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.Tre;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_1657;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * Mod-owned attributes, registered and added to the player's default attributes.
 */
public final class TreAttributes {

	// ---- extra_jumps -----------------------------------------------------

	/** Identifier of the {@code tre:extra_jumps} attribute. */
	public static final class_2960 EXTRA_JUMPS_ID = Tre.id("extra_jumps");

	/** Inclusive lower bound of the attribute's value. */
	public static final double EXTRA_JUMPS_MIN = 0.0;

	/** Inclusive upper bound of the attribute's value. */
	public static final double EXTRA_JUMPS_MAX = 8.0;

	/** Default value: zero (no extra jumps by default). */
	public static final double EXTRA_JUMPS_DEFAULT = 0.0;

	// ---- crit_multiplier -------------------------------------------------

	/** Identifier of the {@code tre:crit_multiplier} attribute (the multiplier a
	 *  crit hit applies, e.g. {@code 1.5} for vanilla 50% bonus, {@code 2.0} for a
	 *  double-damage crit). */
	public static final class_2960 CRIT_MULTIPLIER_ID = Tre.id("crit_multiplier");

	/** Default crit multiplier — matches vanilla's 1.5x. */
	public static final double CRIT_MULTIPLIER_DEFAULT = 1.5;

	/**
	 * These stay null until init runs, and while null the accessors return null and value() falls
	 * back to the defaults.
	 */
	private static class_6880<class_1320> extraJumps;
	private static class_6880<class_1320> critMultiplier;

	public static void init() {
		// A second call returns here without touching the registry.
		if (extraJumps != null) return;
		extraJumps = class_2378.method_47985(
				class_7923.field_41190,
				EXTRA_JUMPS_ID,
				new class_1329("attribute.trimeffectively.extra_jumps",
						EXTRA_JUMPS_DEFAULT, EXTRA_JUMPS_MIN, EXTRA_JUMPS_MAX).method_26829(true)
		);
		// The crit multiplier accepts 0.0 to 20.0, so a value below 1.0 makes a crit weaker than a
		// normal hit.
		critMultiplier = class_2378.method_47985(
				class_7923.field_41190,
				CRIT_MULTIPLIER_ID,
				new class_1329("attribute.trimeffectively.crit_multiplier",
						CRIT_MULTIPLIER_DEFAULT, 0.0, 20.0).method_26829(true)
		);
		// Both attributes are registered first because the builder takes the holders that
		// registration returns.
		FabricDefaultAttributeRegistry.register(
				class_1299.field_6097,
				class_1657.method_26956()
						.method_26868(extraJumps, EXTRA_JUMPS_DEFAULT)
						.method_26868(critMultiplier, CRIT_MULTIPLIER_DEFAULT)
		);
	}

	public static class_6880<class_1320> extraJumps() { return extraJumps; }

	public static class_6880<class_1320> critMultiplier() { return critMultiplier; }

	/** Convenience: returns the entity's extra jump count, rounded down. */
	public static int extraJumps(class_1309 entity) {
		// The value is floored, so 2.9 yields 2 jumps.
		return (int) Math.floor(value(entity, extraJumps, EXTRA_JUMPS_DEFAULT));
	}

	/** Returns the entity's crit multiplier — {@code 1.5} unless modified. */
	public static double critMultiplier(class_1309 entity) {
		return value(entity, critMultiplier, CRIT_MULTIPLIER_DEFAULT);
	}

	private static double value(class_1309 entity, class_6880<class_1320> attribute, double def) {
		if (attribute == null || entity == null) return def;
		// When this check fails the default is returned, so such entities read 0 jumps or a 1.5
		// multiplier.
		if (!entity.method_6127().method_45331(attribute)) return def;
		return entity.method_6127().method_26852(attribute);
	}

	private TreAttributes() {}
}
