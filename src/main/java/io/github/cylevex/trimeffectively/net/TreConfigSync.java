package io.github.cylevex.trimeffectively.net;

import io.github.cylevex.trimeffectively.config.TreConfig;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Sends the server's config values to clients.
 *
 * <p>The {@link TreConfig.Values} snapshot is pushed on join and again after a
 * successful data pack reload.
 */
public final class TreConfigSync {
    /**
     * Static-only holder, never instantiated.
     */
    private TreConfigSync() {
    }

    /** Registers the S2C payload and sends the current config on join / after reload. */
    public static void register() {
        // The type is registered before the join and reload handlers below can send it.
        PayloadTypeRegistry.playS2C().register(TreConfigPayload.TYPE, TreConfigPayload.STREAM_CODEC);

        // Send the current config to each player as they join.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                ServerPlayNetworking.send(handler.field_14140, TreConfigPayload.of(TreConfig.read())));

        // After a successful reload, push the current values to every connected player.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            // Only successful reloads are broadcast. A failed reload, or a missing server, sends
            // nothing.
            if (success && server != null) {
                broadcast(server);
            }
        });
    }

    /**
     * Reads the config once and sends the same payload to every player in the list. With no
     * players connected, nothing is sent.
     */
    public static void broadcast(MinecraftServer server) {
        TreConfigPayload payload = TreConfigPayload.of(TreConfig.read());
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }
}
