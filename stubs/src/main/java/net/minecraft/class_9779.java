// Stand-in for Minecraft's DeltaTracker (intermediary class_9779): the frame's tick counter; nothing is read from it.
package net.minecraft;

public class class_9779 {
}
