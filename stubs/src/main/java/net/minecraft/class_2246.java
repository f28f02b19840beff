// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the stand-ins need.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    public static final class_2248 field_10124 = register("air", new class_2248());

    private static class_2248 register(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(name), block);
    }

    /** Loads the class, which registers the blocks. */
    static void init() {}
}
