// Stand-in for Minecraft's ServerGamePacketListenerImpl (intermediary class_3244): a player's connection.
package net.minecraft;

public class class_3244 {
    /** The player this connection serves. */
    public final class_3222 field_14140;

    public class_3244(class_3222 player) { this.field_14140 = player; }

    /** Sends a packet to the client (the in-process client reads none). */
    public void method_14364(class_2596 packet) {}

    /** Handles the client's input packet: its jump flag sets the player's jumping. */
    public void method_12067(class_2851 packet) {
        field_14140.method_6100(packet.comp_3139().comp_3163());
    }
}
