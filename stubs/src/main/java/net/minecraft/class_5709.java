// Stand-in for Minecraft's EntityPositionSource (intermediary class_5709): a vibration destination following an entity.
package net.minecraft;

public class class_5709 {
    private final class_1297 entity;
    private final float yOffset;

    public class_5709(class_1297 entity, float yOffset) {
        this.entity = entity;
        this.yOffset = yOffset;
    }

    public class_1297 entity() {
        return entity;
    }

    public float yOffset() {
        return yOffset;
    }
}
