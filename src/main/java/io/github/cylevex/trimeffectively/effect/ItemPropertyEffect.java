package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.engine.TrimStamp;

import net.minecraft.class_1799;

/**
 * {@code item_property}: reads the properties that {@link TrimStamp} stamped on a trimmed stack.
 */
public final class ItemPropertyEffect {
    public static final String DURABILITY_MULTIPLIER = "durability_multiplier";
    public static final String FIRE_RESISTANT = "fire_resistant";

    /** The factor on the stack's max damage; 1.0 leaves it. */
    public static double durabilityMultiplier(class_1799 stack) {
        return TrimStamp.number(stack, DURABILITY_MULTIPLIER, 1.0);
    }

    /** Whether the stack, dropped as an item entity, is immune to fire. */
    public static boolean fireResistant(class_1799 stack) {
        return TrimStamp.flag(stack, FIRE_RESISTANT);
    }

    private ItemPropertyEffect() {
    }
}
