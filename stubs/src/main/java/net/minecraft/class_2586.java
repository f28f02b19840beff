// Stand-in for Minecraft's BlockEntity (intermediary class_2586): a level and a position.
package net.minecraft;

public abstract class class_2586 {
    private final class_1937 level;
    private final class_2338 pos;

    protected class_2586(class_1937 level, class_2338 pos) { this.level = level; this.pos = pos; }

    public class_1937 method_10997() { return level; }
    public class_2338 method_11016() { return pos; }
}
