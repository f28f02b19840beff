// Stand-in for Minecraft's TooltipFlag (intermediary class_1836): normal or advanced tooltips.
package net.minecraft;

public final class class_1836 {
    public static final class_1836 NORMAL = new class_1836(false);
    public static final class_1836 ADVANCED = new class_1836(true);

    private final boolean advanced;

    private class_1836(boolean advanced) {
        this.advanced = advanced;
    }

}
