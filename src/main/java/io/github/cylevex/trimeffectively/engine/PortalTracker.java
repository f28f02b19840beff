package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Tre;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Tracks the position at which a player entered their current dimension.
 *
 * <p>A dimension change queues the player; {@link #flush} then records their dimension and
 * position. Players joining without a recorded entry get their join position recorded.
 *
 * <p>The snapshot is stored on the player as a persistent Fabric Data Attachment keyed by
 * {@link #ENTRY}, copied on death.
 */
public final class PortalTracker {

    /** Per-player dimension-entry snapshot. */
    public static final AttachmentType<PortalEntry> ENTRY = AttachmentRegistry.<PortalEntry>builder().persistent(PortalEntry.CODEC).copyOnDeath() // keep the snapshot across death-respawn.
            .buildAndRegister(Tre.id("portal_entry"));

    /** Players that changed dimension (uuid → player), recorded on the next flush. */
    private static final Map<UUID, class_3222> PENDING = new HashMap<>();

    private PortalTracker() {}

    public static void register() {
        // This only queues the player, and the position is read at the next flush. Since the queue
        // is keyed by uuid, several changes before a flush record once.
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> PENDING.put(player.method_5667(), player));
        // Players without a snapshot get their login position recorded.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            PortalEntry existing = player.getAttached(ENTRY);
            // An existing snapshot is kept, so rejoining does not overwrite the recorded entry
            // position.
            if (existing == null) record(player);
        });
    }

    /** Records the positions of the players queued since the last flush. */
    public static void flush(MinecraftServer server) {
        if (PENDING.isEmpty()) return;
        for (class_3222 player : PENDING.values()) {
            // Removed players are skipped here and then dropped with the rest on clear.
            if (player == null || player.method_31481()) continue;
            record(player);
        }
        // The queue is cleared after the loop, so each queued player is tried once per flush.
        PENDING.clear();
    }

    private static void record(class_3222 player) {
        class_2960 dim = player.method_51469().method_27983().method_29177();
        player.setAttached(ENTRY,
                new PortalEntry(dim, player.method_23317(), player.method_23318(), player.method_23321()));
    }

    /** The recorded entry position in {@code level}'s dimension, or {@code null} if it
     * was not recorded there. */
    public static class_2338 entryIn(class_3218 level, class_1297 player) {
        PortalEntry snap = player.getAttached(ENTRY);
        // This is null when no snapshot exists or when it was recorded in another dimension.
        if (snap == null || !snap.dimension().equals(level.method_27983().method_29177())) return null;
        // The position is stored as doubles and converted to a class_2338 only here.
        return class_2338.method_49637(snap.x(), snap.y(), snap.z());
    }

    /** Drops the pending record for {@code uuid}. */
    public static void forget(UUID uuid) {
        // Only the pending queue is touched, and the attached snapshot stays on the player.
        PENDING.remove(uuid);
    }
}
