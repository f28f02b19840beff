// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod spawns.
package net.minecraft;

public final class class_2398 {
    private class_2398() {}

    /** A small gust puff (spawned on an extra jump). */
    public static final class_2400 field_49139 = new class_2400();
}
