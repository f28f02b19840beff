// Stand-in for Minecraft's RandomSource (intermediary class_5819): only what the mod uses.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random = new Random();

    public double method_43058() { return random.nextDouble(); }

    public int method_43048(int bound) { return random.nextInt(bound); }
}
