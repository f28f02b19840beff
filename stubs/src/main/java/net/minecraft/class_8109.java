// Stand-in for Minecraft's DamageSources (intermediary class_8109): only what the mod uses.
package net.minecraft;

public class class_8109 {
    private final class_5455 registries;

    public class_8109(class_5455 registries) { this.registries = registries; }

    /** A source of the damage type with this key, looked up in the registries. */
    public class_1282 source(class_5321<class_8110> key, class_1297 direct, class_1297 causing) {
        class_2378<class_8110> registry = registries.method_30530(class_7924.field_42534);
        return new class_1282(registry.method_46747(key), direct, causing);
    }

    /** Drowning: the damage water deals to entities that can't stand it. */
    public class_1282 method_48824() { return source(class_8111.DROWN, null, null); }

    public class_1282 generic() { return source(class_8111.GENERIC, null, null); }

    public class_1282 method_48812(class_1309 mob) { return source(class_8111.MOB_ATTACK, mob, mob); }

    public class_1282 method_48802(class_1657 player) { return source(class_8111.PLAYER_ATTACK, player, player); }

    public class_1282 method_48810(class_1297 attacker) { return source(class_8111.THORNS, attacker, attacker); }
}
