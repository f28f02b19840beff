// Stand-in for Minecraft's DamageTypes (intermediary class_8111), the vanilla damage type keys: only what the mod uses.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> MAGIC = key("magic");
    public static final class_5321<class_8110> DROWN = key("drown");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> THORNS = key("thorns");
    public static final class_5321<class_8110> FALL = key("fall");
    public static final class_5321<class_8110> OUT_OF_WORLD = key("out_of_world");
    public static final class_5321<class_8110> GENERIC_KILL = key("generic_kill");

    private class_8111() {}

    private static class_5321<class_8110> key(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(name));
    }

    /** Registers the vanilla damage types into {@code registry} (the server's damage type registry). */
    public static void bootstrap(class_2378<class_8110> registry) {
        register(registry, GENERIC, new class_8110("generic", 0.0f));
        register(registry, MAGIC, new class_8110("magic", 0.0f));
        register(registry, DROWN, new class_8110("drown", 0.0f));
        register(registry, PLAYER_ATTACK, new class_8110("player", 0.1f));
        register(registry, MOB_ATTACK, new class_8110("mob", 0.1f));
        register(registry, THORNS, new class_8110("thorns", 0.1f));
        register(registry, FALL, new class_8110("fall", 0.0f));
        register(registry, OUT_OF_WORLD, new class_8110("outOfWorld", 0.0f));
        register(registry, GENERIC_KILL, new class_8110("genericKill", 0.0f));
    }

    private static void register(class_2378<class_8110> registry, class_5321<class_8110> key, class_8110 type) {
        class_2378.method_47985(registry, key.method_29177(), type);
    }
}
