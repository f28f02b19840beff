// Stand-in for Minecraft's ItemTags (intermediary class_3489): the item tags the mod reads (bound in class_1802).
package net.minecraft;

public final class class_3489 {
    private class_3489() {}

    /** Armor that takes trims. */
    public static final class_6862<class_1792> field_41890 = tag("trimmable_armor");
    /** Items piglins love. */
    public static final class_6862<class_1792> field_24481 = tag("piglin_loved");

    private static class_6862<class_1792> tag(String name) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(name));
    }
}
