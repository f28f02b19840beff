// Stand-in for Minecraft's ServerPlayer (intermediary class_3222): only what the mod uses, plus join/respawn plumbing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** The connection serving this player. */
    public class_3244 field_13987;
    /** The client this player is connected to (set by {@code class_310.connect}), or null. */
    private class_310 connectedClient;
    /** Every chat/system message sent to this player (command feedback included), oldest first. */
    public final List<class_2561> receivedMessages = new ArrayList<>();
    /** Every merchant offer list sent to this player through {@link #method_17354}. */
    public final List<SentOffers> sentMerchantOffers = new ArrayList<>();

    private final MinecraftServer server;
    private final String name;
    private class_10766 respawnConfig;
    private class_10185 lastInput = new class_10185(false);

    public record SentOffers(int containerId, class_1916 offers, int level, int xp, boolean showProgress,
            boolean canRestock) {}

    public class_3222(MinecraftServer server, class_3218 level, String name) {
        super(class_1299.field_6097, level);
        this.server = server;
        this.name = name;
        this.field_13987 = new class_3244(server, this);
    }

    public String name() { return name; }

    public class_310 connectedClient() { return connectedClient; }

    public void setConnectedClient(class_310 client) { this.connectedClient = client; }

    public MinecraftServer server() { return server; }

    public class_3218 method_51469() { return (class_3218) method_73183(); }

    /** The player's own respawn point, or null when none is set. */
    public class_10766 method_67564() { return respawnConfig; }

    /** A command source acting as this player, with operator permissions when the server says so. */
    public class_2168 method_64396() {
        return new class_2168(server, this, server.isOperator(this) ? 4 : 0);
    }

    public void sendMessage(class_2561 message) { receivedMessages.add(message); }

    public void method_17354(int containerId, class_1916 offers, int level, int xp, boolean showProgress,
            boolean canRestock) {
        sentMerchantOffers.add(new SentOffers(containerId, offers, level, xp, showProgress, canRestock));
    }

    /** The latest input the client sent; its jump flag drives this player's jumping. */
    public class_10185 lastInput() { return lastInput; }

    public void setLastInput(class_10185 input) {
        this.lastInput = input;
        method_6100(input.comp_3163());
    }

    /**
     * Moves the player to {@code level} at the given position. A change of level fires
     * {@code ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD}.
     */
    public void teleportTo(class_3218 level, double x, double y, double z) {
        class_3218 origin = method_51469();
        if (origin != level) {
            origin.removeEntity(this);
            setLevel(level);
            level.method_8649(this);
        }
        method_5814(x, y, z);
        if (origin != level) {
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, level);
        }
    }

    /**
     * Builds the player that replaces this one after death: same name and uuid, placed at the respawn point
     * (or the overworld's), keeping the respawn config and every attachment whose type copies on death.
     */
    public class_3222 respawned() {
        class_3218 level = server.overworld();
        class_2338 pos = level.method_74854().method_74897();
        if (respawnConfig != null) {
            class_3218 home = server.level(respawnConfig.comp_4913().method_74894());
            if (home != null) {
                level = home;
                pos = respawnConfig.comp_4913().method_74897();
            }
        }
        class_3222 fresh = new class_3222(server, level, name);
        fresh.method_5826(method_5667());
        fresh.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        fresh.respawnConfig = respawnConfig;
        fresh.connectedClient = connectedClient;
        fresh.copyAttachmentsFrom(this, true);
        return fresh;
    }

    /** The server player's respawn config (intermediary class_3222.class_10766): where the player respawns. */
    public record class_10766(class_5217.class_12064 comp_4913) {}
}
