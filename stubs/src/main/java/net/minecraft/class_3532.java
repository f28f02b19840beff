// Stand-in for Minecraft's Mth (intermediary class_3532): maths helpers.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static double method_15350(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }
}
