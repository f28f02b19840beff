// Stand-in for Minecraft's EntityPositionSource (intermediary class_5709): a vibration destination following an entity.
package net.minecraft;

public record class_5709(class_1297 entity, float yOffset) {
}
