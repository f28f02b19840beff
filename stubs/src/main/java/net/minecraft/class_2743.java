// Stand-in for Minecraft's ClientboundSetEntityMotionPacket (intermediary class_2743): entity and its motion.
package net.minecraft;

import java.util.UUID;

public final class class_2743 implements class_2596 {
    public final UUID entity;
    public final class_243 motion;

    public class_2743(class_1297 entity) {
        this.entity = entity.method_5667();
        this.motion = entity.method_18798();
    }
}
