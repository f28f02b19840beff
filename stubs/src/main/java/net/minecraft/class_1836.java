// Stand-in for Minecraft's TooltipFlag (intermediary class_1836): only the normal (not advanced) tooltips.
package net.minecraft;

public final class class_1836 {
    public static final class_1836 NORMAL = new class_1836();

    private class_1836() {
    }
}
