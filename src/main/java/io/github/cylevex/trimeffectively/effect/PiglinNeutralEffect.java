package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimEffects;

import net.minecraft.class_1309;

/**
 * {@code piglin_neutral}: piglins treat a wearer with an active entry as neutral; brutes too where an entry says
 * {@code also_brutes}.
 */
public final class PiglinNeutralEffect {
    public static final String TYPE = "piglin_neutral";

    /** Whether piglins treat {@code entity} as neutral. */
    public static boolean neutral(class_1309 entity) {
        return entity != null && !DamageEffects.effectives(entity, DamageEffects.TRIGGER_EQUIPPED, TYPE).isEmpty();
    }

    /** Whether piglin brutes skip {@code entity} as a target. */
    public static boolean coversBrutes(class_1309 entity) {
        if (entity == null) return false;
        for (TrimEffects.Active act : DamageEffects.effectives(entity, DamageEffects.TRIGGER_EQUIPPED, TYPE)) {
            if (act.entry().alsoBrutes()) return true;
        }
        return false;
    }

    private PiglinNeutralEffect() {
    }
}
