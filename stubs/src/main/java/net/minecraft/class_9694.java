// Stand-in for Minecraft's CraftingInput (intermediary class_9694): only what the mod uses.
package net.minecraft;

import java.util.List;

public final class class_9694 implements class_9695 {
    private final int width, height;
    private final List<class_1799> items;

    private class_9694(int width, int height, List<class_1799> items) { this.width = width; this.height = height; this.items = List.copyOf(items); }

    public static class_9694 method_59986(int width, int height, List<class_1799> items) { return new class_9694(width, height, items); }
    public int width() { return width; }
    public int height() { return height; }
    public class_1799 getItem(int column, int row) { return items.get(row * width + column); }
}
