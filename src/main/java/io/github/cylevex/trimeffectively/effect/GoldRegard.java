package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.Tre;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

/**
 * Piglins regard a piece carrying a gold-material trim as they regard gold.
 */
public final class GoldRegard {
    private static final class_2960 GOLD = Tre.vanilla("gold");

    /** Whether {@code stack} carries a trim whose material is gold. */
    public static boolean hasGoldTrim(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_8053 trim = stack.method_58694(class_9334.field_49607);
        return trim != null && trim.comp_3179().method_40230().map(k -> GOLD.equals(k.method_29177())).orElse(false);
    }

    private GoldRegard() {
    }
}
