package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.Tre;

import net.minecraft.class_1293;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1845;
import net.minecraft.class_1847;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * The three endphase potions — base ({@link #BASE_TICKS}), long ({@link #LONG_TICKS}) and strong
 * ({@link #STRONG_TICKS}, amplifier 1) — and their brewing mixes in {@link #addMixes}.
 */
public final class EndphasePotions {
    public static final int BASE_TICKS = 400;     // 20 s
    public static final int LONG_TICKS = 800;     // 40 s
    /**
     * Half the base duration, but amplifier 1 doubles the max-health penalty per second.
     */
    public static final int STRONG_TICKS = 200;   // 10 s at amplifier 1

    private static class_6880<class_1842> base;
    private static class_6880<class_1842> longP;
    private static class_6880<class_1842> strong;

    private EndphasePotions() {}

    public static void register() {
        base = registerPotion("endphase", BASE_TICKS, 0);
        longP = registerPotion("long_endphase", LONG_TICKS, 0);
        strong = registerPotion("strong_endphase", STRONG_TICKS, 1);
    }

    /** Add the mix into base and the long/strong mixes off base. Call after {@link #register}. */
    public static void addMixes(class_1845.class_9665 builder) {
        // Before register() the holders are null, so no mixes are added.
        if (base == null) return;
        // The base potion is registered first because the long and strong mixes start from it.
        builder.method_59705(class_1847.field_8999, class_1802.field_8712, base);
        builder.method_59705(base, class_1802.field_8725, longP);
        builder.method_59705(base, class_1802.field_8601, strong);
    }

    private static class_6880<class_1842> registerPotion(String name, int ticks, int amplifier) {
        // Needs EndphaseEffect.register to have run first, because holder() is null until then.
        class_1842 potion = new class_1842(name, new class_1293(EndphaseEffect.holder(), ticks, amplifier));
        return class_2378.method_47985(class_7923.field_41179, Tre.id(name), potion);
    }
}
