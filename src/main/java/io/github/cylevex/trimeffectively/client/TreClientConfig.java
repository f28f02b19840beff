package io.github.cylevex.trimeffectively.client;

import io.github.cylevex.trimeffectively.config.TreConfig;
import io.github.cylevex.trimeffectively.net.TreConfigPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;

/**
 * Client-side receiver for the server's {@link TreConfig} values.
 *
 * <p>Singleplayer/LAN host: the local config file is edited directly.</p>
 *
 * <p><b>Multiplayer</b>: the values received from the remote server are shown read-only.</p>
 */
public final class TreClientConfig {
    /**
     * Null until the server sends values, and again after disconnect.
     */
    private static TreConfig.Values fromServer;

    private TreClientConfig() {
    }

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(TreConfigPayload.TYPE,
                (payload, context) ->
                        context.client().execute(() -> fromServer = payload.toValues()));
        // Drop the snapshot so a stale remote value cannot bleed into the next server we join.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> fromServer = null);
    }

    /**
     * True when the config should be shown but not editable — i.e. we are in a world that is not
     * hosted by this client.
     */
    public static boolean readOnly() {
        class_310 minecraft = class_310.method_1551();
        // With no world loaded, the menu is always editable and works on the local file.
        return minecraft.field_1687 != null && !minecraft.method_1496();
    }

    /** False when the menu must render the server's values rather than offer an editor. */
    public static boolean editable() {
        return !readOnly();
    }

    /** True once values have been received from the server. */
    public static boolean receivedFromServer() {
        return fromServer != null;
    }

    /**
     * The values the menu should display: the server's values when read-only (defaults until they
     * arrive), the local on-disk file otherwise.
     */
    public static TreConfig.Values values() {
        if (readOnly()) {
            // Before the server's values arrive, defaults are shown rather than the local file.
            return fromServer != null ? fromServer : TreConfig.Values.DEFAULT;
        }
        return TreConfig.read();
    }
}
