// Stand-in for Minecraft's ServerPlayer (intermediary class_3222): only what the mod uses, plus join plumbing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    /** The connection serving this player. */
    public final class_3244 field_13987 = new class_3244(this);
    /** The client this player is connected to (set by {@code class_310.connect}), or null. */
    private class_310 connectedClient;
    /** Every chat/system message sent to this player (command feedback included), oldest first. */
    public final List<class_2561> receivedMessages = new ArrayList<>();
    /** Every merchant offer list sent to this player through {@link #method_17354}, oldest first. */
    public final List<class_1916> sentMerchantOffers = new ArrayList<>();

    private final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 level) {
        super(class_1299.field_6097, level);
        this.server = server;
    }

    public class_310 connectedClient() { return connectedClient; }

    public void setConnectedClient(class_310 client) { this.connectedClient = client; }

    public class_3218 method_51469() { return (class_3218) method_73183(); }

    /** The player's own respawn point; none is ever set here. */
    public class_10766 method_67564() { return null; }

    /** A command source acting as this player, with operator permissions when the server says so. */
    public class_2168 method_64396() {
        return new class_2168(server, this, server.isOperator(this) ? 4 : 0);
    }

    public void sendMessage(class_2561 message) { receivedMessages.add(message); }

    /** Sends the merchant offers to the client. */
    public void method_17354(int containerId, class_1916 offers, int level, int xp, boolean showProgress,
            boolean canRestock) {
        sentMerchantOffers.add(offers);
    }

    /**
     * Moves the player to {@code level} at the given position. A change of level fires
     * {@code ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD}.
     */
    public void teleportTo(class_3218 level, double x, double y, double z) {
        class_3218 origin = method_51469();
        method_5814(x, y, z);
        if (origin != level) {
            origin.removeEntity(this);
            setLevel(level);
            level.method_8649(this);
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, level);
        }
    }

    /** The server player's respawn config (intermediary class_3222.class_10766): where the player respawns. */
    public record class_10766(class_5217.class_12064 comp_4913) {}
}
