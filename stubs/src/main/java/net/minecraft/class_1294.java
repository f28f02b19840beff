// Stand-in for Minecraft's MobEffects (intermediary class_1294), the vanilla effects: only what the mod uses.
package net.minecraft;

public final class class_1294 {
    /** Speed: +20% movement speed per level. */
    public static final class_6880<class_1291> field_5904 = register("speed",
            new class_1291(class_4081.field_18271, 0x33EBFF).method_5566(class_5134.field_23719,
                    class_2960.method_60656("effect.speed"), 0.2, class_1322.class_1323.field_6331));
    /** Jump boost (its strength is read by the jump code). */
    public static final class_6880<class_1291> field_5913 = register("jump_boost",
            new class_1291(class_4081.field_18271, 0xFDFF84));
    /** Blindness. */
    public static final class_6880<class_1291> field_5919 = register("blindness",
            new class_1291(class_4081.field_18272, 0x1F1F23));
    /** Weakness: -4 attack damage per level. */
    public static final class_6880<class_1291> field_5911 = register("weakness",
            new class_1291(class_4081.field_18272, 0x484D48).method_5566(class_5134.field_23721,
                    class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    /** Poison: 1 damage every 25 >> amplifier ticks, never below 1 health. */
    public static final class_6880<class_1291> field_5899 = register("poison", new class_1291(class_4081.field_18272, 0x87A363) {
        @Override
        public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
            if (entity.method_6032() > 1.0f) entity.method_64397(level, level.method_48963().magic(), 1.0f);
            return true;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) { return every(25, duration, amplifier); }
    });
    /** Regeneration: heals 1 every 50 >> amplifier ticks. */
    public static final class_6880<class_1291> field_5924 = register("regeneration", new class_1291(class_4081.field_18271, 0xCD5CAB) {
        @Override
        public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
            if (entity.method_6032() < entity.method_6063()) entity.method_6025(1.0f);
            return true;
        }

        @Override
        public boolean method_5552(int duration, int amplifier) { return every(50, duration, amplifier); }
    });

    private class_1294() {}

    private static boolean every(int base, int duration, int amplifier) {
        int interval = base >> amplifier;
        return interval <= 0 || duration % interval == 0;
    }

    private static class_6880<class_1291> register(String name, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(name), effect);
    }
}
