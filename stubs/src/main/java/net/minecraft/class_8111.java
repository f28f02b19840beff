// Stand-in for Minecraft's DamageTypes (intermediary class_8111), the vanilla damage type keys: only what the mod uses.
package net.minecraft;

import java.util.Map;

public final class class_8111 {
    public static final class_5321<class_8110> GENERIC = key("generic");
    public static final class_5321<class_8110> DROWN = key("drown");
    public static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack");
    public static final class_5321<class_8110> MOB_ATTACK = key("mob_attack");
    public static final class_5321<class_8110> THORNS = key("thorns");
    public static final class_5321<class_8110> OUT_OF_WORLD = key("out_of_world");

    private class_8111() {}

    private static class_5321<class_8110> key(String name) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(name));
    }

    /** Puts the vanilla damage types into {@code types} (the start of the server's damage type registry). */
    public static void bootstrap(Map<class_5321<class_8110>, class_8110> types) {
        types.put(GENERIC, new class_8110("generic", 0.0f));
        types.put(DROWN, new class_8110("drown", 0.0f));
        types.put(PLAYER_ATTACK, new class_8110("player", 0.1f));
        types.put(MOB_ATTACK, new class_8110("mob", 0.1f));
        types.put(THORNS, new class_8110("thorns", 0.1f));
        types.put(OUT_OF_WORLD, new class_8110("outOfWorld", 0.0f));
    }
}
