package io.github.cylevex.trimeffectively.effect;

import io.github.cylevex.trimeffectively.Tre;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * {@code trimeffectively:endphase}. Damage taken extends the effect by one second per whole point; healing above a
 * full bar shortens it by one second per overflow point and removes it at zero. While active, max health is
 * reduced by {@code floor(seconds) × (amplifier + 1)} via {@link #MAX_HEALTH_MODIFIER}, re-derived every tick, and
 * the entity takes 1 damage per tick whenever {@code method_5721()} holds.
 */
public class EndphaseEffect extends class_1291 {
    public static final int COLOR = 0xFF00FF;
    public static final class_2960 MAX_HEALTH_MODIFIER = Tre.id("endphase_max_health");

    public static final class_5321<class_8110> DAMAGE_TYPE_KEY =
            class_5321.method_29179(class_7924.field_42534, Tre.id("endphase"));

    public static final EndphaseEffect INSTANCE = new EndphaseEffect();

    /**
     * Null until register() runs. Every static helper here returns early, or reports 0, while it
     * is null.
     */
    private static class_6880<class_1291> holder;

    public EndphaseEffect() {
        super(class_4081.field_18272, COLOR);
    }

    /** Register the effect and capture its holder. */
    public static void register() {
        // Must run before EndphasePotions.register, which builds its effect instances from
        // holder().
        holder = class_2378.method_47985(class_7923.field_41174, Tre.id("endphase"), INSTANCE);
    }

    public static class_6880<class_1291> holder() { return holder; }

    /** True iff {@code entity} currently has the endphase effect. */
    public static boolean has(class_1309 entity) {
        return holder != null && entity.method_6059(holder);
    }

    /** A damage source of {@code trimeffectively:endphase} with explicit direct + causing entities. */
    public static class_1282 source(class_3218 level, class_1297 direct, class_1297 causing) {
        class_2378<class_8110> reg = level.method_30349().method_30530(class_7924.field_42534);
        class_6880.class_6883<class_8110> type = reg.method_46747(DAMAGE_TYPE_KEY);
        return new class_1282(type, direct, causing);
    }

    /** The remaining effect duration in seconds ({@code remainingTicks / 20}, 0 if the effect is absent). */
    public static double dissociation(class_1309 entity) {
        if (holder == null) return 0.0;
        class_1293 inst = entity.method_6112(holder);
        // Example: 430 ticks remaining gives 21.5 seconds.
        return inst == null ? 0.0 : inst.method_5584() / 20.0;
    }

    /** Damage taken → +1 s per whole point, keeping the amplifier. */
    public static void onDamageTaken(class_1309 entity, float amount) {
        if (holder == null) return;
        class_1293 cur = entity.method_6112(holder);
        if (cur == null) return;
        // The fraction is dropped: 0.9 damage adds nothing, and 3.7 adds 3 s (60 ticks).
        double secs = Math.floor(amount);
        if (secs <= 0) return;
        // Summed as a long so that a duration near the int limit cannot overflow before it is
        // capped.
        long newDur = cur.method_5584() + (long) secs * 20L;
        // Capped one below Integer.MAX_VALUE.
        int capped = (int) Math.min(newDur, Integer.MAX_VALUE - 1L);
        // Reapplied with the longer duration and the same amplifier.
        entity.method_26082(new class_1293(holder, capped, cur.method_5578()), null);
    }

    /** Healing above full health → −1 s per overflow health point; removes the effect at ≤0. */
    public static void onHealed(class_1309 entity, float amount) {
        if (holder == null || amount <= 0) return;
        class_1293 cur = entity.method_6112(holder);
        if (cur == null) return;
        // Example: with method_6063() at 20 and method_6032() at 18, a heal of 5 overflows by 3.
        float overflow = amount - (entity.method_6063() - entity.method_6032());
        if (overflow <= 0) return;
        // Rounded up: an overflow of 0.1 still removes a full second (20 ticks). Example: an
        // overflow of 3 removes 60 ticks.
        int remove = (int) Math.ceil(overflow) * 20;
        int newDur = cur.method_5584() - remove;
        // The effect is removed rather than reapplied with a duration of zero or less.
        if (newDur <= 0) {
            entity.method_6016(holder);
        } else {
            entity.method_26082(new class_1293(holder, newDur, cur.method_5578()), null);
        }
    }

    @Override
    public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) {
        // Looked up again so the live duration and amplifier drive the penalty.
        class_1293 self = holder == null ? null : entity.method_6112(holder);
        if (self == null) return true;
        // Runs every tick because method_5552 always returns true, keeping the penalty in step
        // with the shrinking duration.
        applyMaxHealthPenalty(entity, self.method_5584() / 20.0, self.method_5578());

        if (entity.method_5721()) {
            // One point per tick, which is 20 per second while the check holds.
            entity.method_64397(level, level.method_48963().method_48824(), 1.0F);
        }
        return true;
    }

    // The effect ticks every tick.
    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    /** −floor(seconds) × (amp + 1) as a single max-health modifier, updated only when the value changes. */
    private static void applyMaxHealthPenalty(class_1309 entity, double seconds, int amplifier) {
        class_1324 max = entity.method_6127().method_45329(class_5134.field_23716);
        if (max == null) return;
        // Example: 10.95 s at amplifier 1 gives −floor(10.95) × 2 = −20.
        double total = -Math.floor(seconds) * (amplifier + 1);
        class_1322 existing = max.method_6199(MAX_HEALTH_MODIFIER);
        // The attribute is touched only when the whole-second value changes, not on every tick.
        if (existing != null && existing.comp_2449() == total) return;
        // Reusing the same id replaces the previous modifier instead of stacking another one.
        max.method_61163(new class_1322(MAX_HEALTH_MODIFIER, total, class_1322.class_1323.field_6328));
    }

    @Override
    public void method_5562(class_5131 attributes) {
        class_1324 max = attributes.method_45329(class_5134.field_23716);
        // Removed by id, so the full max-health penalty is lifted when the effect ends, whatever
        // its last value was.
        if (max != null) max.method_6200(MAX_HEALTH_MODIFIER);
        super.method_5562(attributes);
    }
}
