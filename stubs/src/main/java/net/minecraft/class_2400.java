// Stand-in for Minecraft's SimpleParticleType (intermediary class_2400): a particle with no options.
package net.minecraft;

public final class class_2400 implements class_2394 {
}
