// Stand-in for Minecraft's Registries (intermediary class_7924): the keys of the registries.
package net.minecraft;

/**
 * Holds only fifteen registry keys, each built from the minecraft namespace and its path, whereas
 * the game's Registries class declares many more.
 */
public final class class_7924 {
    private class_7924() {}

    public static final class_5321<class_2378<class_8110>> field_42534 = key("damage_type");
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");
    public static final class_5321<class_2378<class_1792>> field_41197 = key("item");
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = key("entity_type");
    public static final class_5321<class_2378<class_1320>> field_41251 = key("attribute");
    public static final class_5321<class_2378<class_1291>> field_41208 = key("mob_effect");
    public static final class_5321<class_2378<class_1842>> field_41213 = key("potion");
    public static final class_5321<class_2378<class_5342>> field_41198 = key("loot_condition_type");
    public static final class_5321<class_2378<class_1865<?>>> field_41216 = key("recipe_serializer");
    public static final class_5321<class_2378<class_9331<?>>> field_49659 = key("data_component_type");
    public static final class_5321<class_2378<class_3414>> field_41225 = key("sound_event");
    public static final class_5321<class_2378<class_5712>> field_41273 = key("game_event");
    public static final class_5321<class_2378<class_8056>> field_42082 = key("trim_pattern");
    public static final class_5321<class_2378<class_8054>> field_42083 = key("trim_material");

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", path));
    }
}
