// Stand-in for Minecraft's ParticleOptions (intermediary class_2394): what a particle is spawned with.
package net.minecraft;

public interface class_2394 {}
