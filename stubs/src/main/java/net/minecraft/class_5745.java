// Stand-in for Minecraft's VibrationParticleOption (intermediary class_5745): a destination and a travel time.
package net.minecraft;

public class class_5745 implements class_2394 {
    private final class_5709 destination;
    private final int arrivalInTicks;

    public class_5745(class_5709 destination, int arrivalInTicks) {
        this.destination = destination;
        this.arrivalInTicks = arrivalInTicks;
    }

    public class_5709 destination() {
        return destination;
    }

    public int arrivalInTicks() {
        return arrivalInTicks;
    }
}
