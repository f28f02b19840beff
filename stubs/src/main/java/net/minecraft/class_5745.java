// Stand-in for Minecraft's VibrationParticleOption (intermediary class_5745): a destination and a travel time.
package net.minecraft;

public record class_5745(class_5709 destination, int arrivalInTicks) implements class_2394 {
}
