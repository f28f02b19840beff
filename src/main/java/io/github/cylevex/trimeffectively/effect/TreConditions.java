package io.github.cylevex.trimeffectively.effect;

import net.minecraft.class_5342;

/**
 * Registers mod-defined trim-effect conditions.
 */
public final class TreConditions {

	/**
	 * This is public and mutable, and it is null until init assigns it.
	 */
	public static class_5342 FACING_RESPAWN;

	public static void init() {
		FACING_RESPAWN = FacingRespawnCondition.register();
		// End-phase: the effect plus its potions.
		EndphaseEffect.register();
		EndphasePotions.register();
	}

	private TreConditions() {}
}
