package io.github.cylevex.trimeffectively.effect;

import com.mojang.serialization.MapCodec;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.engine.PortalTracker;

import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_47;
import net.minecraft.class_5217;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_7923;

/**
 * The {@code facing_respawn} loot condition: passes when the player in the context's entity parameter looks
 * within {@link #MAX_ANGLE_DEGREES} of their home in the current level (see {@link #home}). Standing at the home
 * block itself counts as facing it.
 */
public record FacingRespawnCondition() implements class_5341 {

    public static final MapCodec<FacingRespawnCondition> CODEC = MapCodec.unit(FacingRespawnCondition::new);

    /** Cone half-angle: the max angle between the player's look direction and the direction to their home. */
    public static final double MAX_ANGLE_DEGREES = 45.0;

    public static class_5342 register() {
        return class_2378.method_10230(class_7923.field_41135, Tre.id("facing_respawn"),
                new class_5342(CODEC));
    }

    @Override
    public class_5342 method_29325() {
        return TreConditions.FACING_RESPAWN;
    }

    @Override
    public boolean test(class_47 context) {
        // Fails outside a server level, and when the context entity is not a server player.
        if (!(context.method_299() instanceof class_3218 level)) return false;
        if (!(context.method_65013(class_181.field_1226) instanceof class_3222 player)) return false;
        class_2338 target = home(player, level);
        // Without a resolvable home the condition fails.
        if (target == null) return false;
        class_243 eye = player.method_33571();
        class_243 toTarget = class_243.method_24953(target).method_1020(eye);
        // When the home sits at the eye position there is no usable direction to normalise, so any
        // facing passes.
        if (toTarget.method_1027() < 1.0E-4) return true;          // at the home block: any facing counts
        // The dot product of two normalised vectors is the cosine of the angle between them.
        double cos = player.method_5720().method_1029().method_1026(toTarget.method_1029());
        // Cosines are compared instead of angles: cos 45° ≈ 0.707, so a cosine of 0.707 or more
        // means within 45°.
        return cos >= Math.cos(Math.toRadians(MAX_ANGLE_DEGREES));
    }

    /**
     * Resolve {@code player}'s home in {@code level}: the respawn position if it lies in this level, otherwise the
     * portal entry recorded by {@link PortalTracker}, otherwise the level's arrival point.
     */
    public static class_2338 home(class_3222 player, class_3218 level) {
        class_3222.class_10766 config = player.method_67564();
        if (config != null) {
            class_5217.class_12064 data = config.comp_4913();
            // A respawn position in another level is ignored, and the lookup falls back to the
            // portal entry, then the arrival point.
            if (data.method_74894().equals(level.method_27983())) return data.method_74897();
        }
        class_2338 entry = PortalTracker.entryIn(level, player);
        if (entry != null) return entry;
        return arrival(level);
    }

    /** The End's fixed spawn point for the End, otherwise the level's respawn position. */
    private static class_2338 arrival(class_3218 level) {
        return level.method_27983().equals(class_1937.field_25181) ?
                class_3218.field_25144 : level.method_74854().method_74897();
    }
}
