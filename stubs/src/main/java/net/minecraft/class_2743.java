// Stand-in for Minecraft's ClientboundSetEntityMotionPacket (intermediary class_2743): an entity's motion for the client.
package net.minecraft;

public final class class_2743 implements class_2596 {
    /** Nothing reads the packet's contents here. */
    public class_2743(class_1297 entity) {}
}
