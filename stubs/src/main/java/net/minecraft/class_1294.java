// Stand-in for Minecraft's MobEffects (intermediary class_1294), the vanilla effects: only what the mod uses.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    /** Jump boost (its strength is read by the jump code). */
    public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271);
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272);

    private class_1294() {}

    private static class_6880<class_1291> register(String name, class_4081 category) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(name), new class_1291(category, 0));
    }
}
