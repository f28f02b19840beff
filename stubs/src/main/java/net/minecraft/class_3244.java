// Stand-in for Minecraft's ServerGamePacketListenerImpl (intermediary class_3244): a player's connection.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3244 {
    /** The player this connection serves. */
    public final class_3222 field_14140;
    private final MinecraftServer server;
    /** Every packet sent to the client through {@link #method_14364}, oldest first. */
    public final List<class_2596> sentPackets = new ArrayList<>();

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    public MinecraftServer server() { return server; }

    public void method_14364(class_2596 packet) { sentPackets.add(packet); }

    /** Handles the client's input packet: the player keeps the input (its jump flag sets jumping). */
    public void method_12067(class_2851 packet) {
        field_14140.setLastInput(packet.comp_3139());
    }
}
