// Stand-in for Minecraft's EntityType (intermediary class_1299): only what the mod uses.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = register("player", null, 1.8f, false);
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, 1.95f, true);
    public static final class_1299<class_1452> field_6093 = register("pig", class_1452::new, 0.9f, true);
    public static final class_1299<class_4836> field_22281 = register("piglin", class_4836::new, 1.95f, true);
    public static final class_1299<class_5419> field_25751 = register("piglin_brute", class_5419::new, 1.95f, true);
    public static final class_1299<class_1528> field_6119 = register("wither", class_1528::new, 3.5f, true);
    public static final class_1299<class_1510> field_6116 = register("ender_dragon", class_1510::new, 8.0f, true);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1646::new, 1.95f, true);
    public static final class_1299<class_1542> field_6052 = register("item", class_1542::new, 0.25f, false);

    private final class_2960 id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final float height;
    private final boolean hasLoot;

    private class_1299(class_2960 id, BiFunction<class_1299<T>, class_1937, T> factory, float height, boolean hasLoot) {
        this.id = id;
        this.factory = factory;
        this.height = height;
        this.hasLoot = hasLoot;
    }

    private static <T extends class_1297> class_1299<T> register(String name,
            BiFunction<class_1299<T>, class_1937, T> factory, float height, boolean hasLoot) {
        class_2960 id = class_2960.method_60656(name);
        return class_2378.method_10230(class_7923.field_41177, id, new class_1299<>(id, factory, height, hasLoot));
    }

    /** Creates a new entity of this type in the level (not yet added to it); null for types that can't be made so. */
    public T method_5883(class_1937 level, class_3730 reason) {
        return factory == null ? null : factory.apply(this, level);
    }

    public float height() { return height; }

    /** The default loot table id ({@code <ns>:entities/<path>}), or null for types without loot. */
    public class_2960 lootTableId() {
        return hasLoot ? class_2960.method_60655(id.method_12836(), "entities/" + id.method_12832()) : null;
    }
}
