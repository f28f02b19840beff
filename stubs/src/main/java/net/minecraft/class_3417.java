// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the vanilla sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    /** The breeze's jump sound (played on an extra jump). */
    public static final class_3414 field_49044 = register("entity.breeze.jump");

    /** A living entity taking a hit (played by class_1309 when a hit lands). */
    public static final class_3414 GENERIC_HURT = register("entity.generic.hurt");

    private static class_3414 register(String name) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41172, id, new class_3414(id));
    }

    /** Loads the class, which registers the sounds. */
    static void init() {}
}
