// Stand-in for Minecraft's CraftingInput (intermediary class_9694): a grid of stacks, row by row.
package net.minecraft;

import java.util.List;

public record class_9694(int width, int height, List<class_1799> items) implements class_9695 {
    public static class_9694 method_59986(int width, int height, List<class_1799> items) { return new class_9694(width, height, items); }
}
