// Stand-in for Minecraft's CommandBuildContext (intermediary class_7157): handed to command registration, never read.
package net.minecraft;

public class class_7157 {}
