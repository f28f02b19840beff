// Stand-in for Fabric API's ServerPlayNetworking: sends a payload to the client connected to a player.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    /**
     * Encodes {@code payload} with its registered stream codec, decodes it again and hands the copy
     * to the receiver on the client connected to {@code player} (nothing happens without a client).
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_9129 buffer = new class_9129();
        class_8710 received = roundTrip(payload.method_56479(), payload, buffer);
        class_310 client = player.connectedClient();
        if (client != null) {
            ClientPlayNetworking.receive(client, received);
        }
    }

    /** A sender for {@code player}'s connection (handed to JOIN listeners). */
    public static PacketSender getSender(class_3222 player) {
        return payload -> send(player, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_8710> T roundTrip(class_8710.class_9154<T> type, class_8710 payload,
            class_9129 buffer) {
        class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playS2C().codec(type);
        codec.encode(buffer, (T) payload);
        return codec.decode(buffer);
    }
}
