// Stand-in for Minecraft's LootContextParams (intermediary class_181): the parameter keys the mod uses.
package net.minecraft;

/**
 * Keys here are records, so two keys with the same name are equal, while the game's context keys
 * compare by identity.
 */
public final class class_181 {
    /** A typed loot-context parameter key. */
    public record Param<T>(String name) {}

    public static final Param<class_1297> field_1226 = new Param<>("this_entity");
    public static final Param<class_243> field_24424 = new Param<>("origin");
    public static final Param<class_1282> field_1231 = new Param<>("damage_source");
    public static final Param<class_1297> field_1230 = new Param<>("attacking_entity");
    public static final Param<class_1297> field_1227 = new Param<>("direct_attacking_entity");
    public static final Param<class_1297> field_61500 = new Param<>("target_entity");
    public static final Param<class_1297> field_61499 = new Param<>("interacting_entity");
    public static final Param<class_1657> field_1233 = new Param<>("last_damage_player");
    public static final Param<class_1799> field_1229 = new Param<>("tool");
    public static final Param<class_2680> field_1224 = new Param<>("block_state");
    public static final Param<class_2586> field_1228 = new Param<>("block_entity");
    public static final Param<Float> field_1225 = new Param<>("explosion_radius");
    public static final Param<Integer> field_51805 = new Param<>("enchantment_level");
    public static final Param<Boolean> field_51806 = new Param<>("enchantment_active");

    private class_181() {}
}
