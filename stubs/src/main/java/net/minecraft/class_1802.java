// Stand-in for Minecraft's Items (intermediary class_1802): the vanilla items the mod and the stand-ins name.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Registers only the few vanilla items named here, each with just the components given, while the
 * game's Items registers every item with its full component set.
 */
public final class class_1802 {
    private class_1802() {}

    public static final class_1792 field_8162 = register("air", new class_1792());

    public static final class_1792 field_8695 = register("gold_ingot", new class_1792());
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792());
    public static final class_1792 field_8477 = register("diamond", new class_1792());
    public static final class_1792 field_8687 = register("emerald", new class_1792());
    public static final class_1792 field_8725 = register("redstone", new class_1792());
    public static final class_1792 field_22020 = register("netherite_ingot", new class_1792());
    public static final class_1792 field_8601 = register("glowstone_dust", new class_1792());
    public static final class_1792 field_8712 = register("chorus_fruit", new class_1792());
    /**
     * Shears here get only a stack size of 1 and durability 238; the game's shears also carry a
     * tool component.
     */
    public static final class_1792 field_8675 = register("shears", new class_1792(() -> Map.of(class_9334.field_50071, 1, class_9334.field_50072, 238)));
    public static final class_1792 field_8674 = register("paper", new class_1792());
    public static final class_1792 field_8141 = register("lever", new class_1792());

    public static final class_1792 field_8862 = armor("golden_helmet", class_1304.field_6169, 2, 77);
    public static final class_1792 field_8678 = armor("golden_chestplate", class_1304.field_6174, 5, 112);
    public static final class_1792 field_8416 = armor("golden_leggings", class_1304.field_6172, 3, 105);
    public static final class_1792 field_8753 = armor("golden_boots", class_1304.field_6166, 1, 91);
    public static final class_1792 field_8743 = armor("iron_helmet", class_1304.field_6169, 2, 165);
    public static final class_1792 field_8523 = armor("iron_chestplate", class_1304.field_6174, 6, 240);
    public static final class_1792 field_8396 = armor("iron_leggings", class_1304.field_6172, 5, 225);
    public static final class_1792 field_8660 = armor("iron_boots", class_1304.field_6166, 2, 195);

    static {
        // Smithing templates: one per built-in trim pattern.
        for (String pattern : class_8056.BUILT_IN_NAMES) register(pattern + "_armor_trim_smithing_template", new class_1792());
        // The other items the stand-ins' recipes (data/minecraft/recipe) name: trim materials and the template duplication material.
        for (String name : List.of("quartz", "copper_ingot", "lapis_lazuli", "amethyst_shard", "cobblestone")) register(name, new class_1792());

        // The item tags, bound in code (the game reads them from data packs).
        class_2370<class_1792> items = (class_2370<class_1792>) class_7923.field_41178;
        items.bindTag(class_3489.field_41890, holders(field_8862, field_8678, field_8416, field_8753,
                field_8743, field_8523, field_8396, field_8660));
        items.bindTag(class_3489.field_24481, holders(field_8695, field_8862, field_8678, field_8416, field_8753));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(name), item);
    }

    /** An armor piece: one per stack, its durability, and its armor points for its slot. */
    private static class_1792 armor(String name, class_1304 slot, int armor, int durability) {
        class_1322 modifier = new class_1322(class_2960.method_60656("armor." + slot.method_5923()), armor, class_1322.class_1323.field_6328);
        // Armor here gets only stack size, durability and armor points, while the game's armor
        // also carries equipping and repair components.
        return register(name, new class_1792(() -> Map.of(
                class_9334.field_50071, 1,
                class_9334.field_50072, durability,
                class_9334.field_49636, new class_9285(List.of(new class_9285.Entry(class_5134.field_23724, modifier, slot))))));
    }

    private static List<class_6880<class_1792>> holders(class_1792... items) {
        return Arrays.stream(items).map(class_7923.field_41178::method_47983).toList();
    }

    /** Loads the class, which registers the items. */
    static void init() {}
}
