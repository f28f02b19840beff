// Stand-in for Minecraft's Packet (intermediary class_2596): a marker for what a connection sends.
package net.minecraft;

public interface class_2596 {}
