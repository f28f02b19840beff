package io.github.cylevex.trimeffectively.engine;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_243;

/**
 * Tracks each entity's recent peak movement speed so expressions can read a peak over the
 * last few ticks rather than a one-tick instantaneous velocity.
 *
 * <p>The ring buffer holds 5 samples, indexed by the entity's age in ticks.
 */
public final class SpeedTracker {

    private static final int WINDOW = 5;

    /** uuid → ring buffer of recent speed samples (blocks-per-tick). */
    private static final Map<UUID, double[]> RECENT = new ConcurrentHashMap<>();

    private SpeedTracker() {}

    /** Samples the entity's current speed and pushes into the ring buffer. */
    public static void record(class_1297 entity) {
        // Use horizontal speed when grounded so vertical motion doesn't inflate it;
        // airborne entities use the full 3D vector.
        class_243 vel = entity.method_18798();
        double horizontal = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
        double speed = entity.method_24828() ? horizontal : vel.method_1033();
        // A new buffer starts at zeros, so peak reads 0 until the slots are filled.
        double[] buf = RECENT.computeIfAbsent(entity.method_5667(), k -> new double[WINDOW]);
        // Age modulo 5 selects the slot, so each write replaces the sample from five ticks
        // earlier. For example, age 12 writes slot 2.
        buf[entity.field_6012 % WINDOW] = speed;
    }

    /**
     * Returns the peak recent speed expressed in meters-per-second
     * (Minecraft tick velocity × 20, since there are 20 server ticks per second).
     */
    public static double peak(class_1297 entity) {
        double[] buf = RECENT.get(entity.method_5667());
        if (buf == null) {
            // No samples yet — read current velocity as a fallback.
            class_243 vel = entity.method_18798();
            // The fallback uses the full 3D length even when the entity is grounded.
            return vel.method_1033() * 20.0;
        }
        double peakBlocksPerTick = 0.0;
        // Speeds are vector lengths and never negative, so 0 works as the starting peak.
        for (double s : buf) if (s > peakBlocksPerTick) peakBlocksPerTick = s;
        // For example, a peak of 0.28 blocks per tick gives 5.6 m/s.
        return peakBlocksPerTick * 20.0;
    }

    /** Hook for entity removal so the per-uuid map doesn't grow unbounded. */
    public static void forget(UUID uuid) {
        RECENT.remove(uuid);
    }

    /**
     * Drops every sample whose UUID isn't in {@code alive}. Bulk counterpart to {@link #forget}.
     */
    public static void retain(Set<UUID> alive) {
        // Like forget, this only drops samples, and kept entities retain their buffers unchanged.
        RECENT.keySet().retainAll(alive);
    }
}
