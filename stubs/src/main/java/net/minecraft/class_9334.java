// Stand-in for Minecraft's DataComponents (intermediary class_9334): the vanilla item components the mod reads.
package net.minecraft;

public final class class_9334 {
    private class_9334() {}

    public static final class_9331<Integer> field_50071 = register("max_stack_size");
    public static final class_9331<Integer> field_50072 = register("max_damage");
    public static final class_9331<Integer> field_49639 = register("repair_cost");
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers");
    public static final class_9331<class_8053> field_49607 = register("trim");

    private static <T> class_9331<T> register(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(name), new class_9331.class_9332<T>().method_57880());
    }

    /** Loads the class, which registers the components. */
    static void init() {}
}
