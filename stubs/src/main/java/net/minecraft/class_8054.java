// Stand-in for Minecraft's TrimMaterial (intermediary class_8054); the built-in materials are registered here in code.
package net.minecraft;

import java.util.Optional;

/** A material and the item that provides it. */
public record class_8054(class_2960 ingredientId) {
    static {
        register("quartz", "quartz");
        register("iron", "iron_ingot");
        register("netherite", "netherite_ingot");
        register("redstone", "redstone");
        register("copper", "copper_ingot");
        register("gold", "gold_ingot");
        register("emerald", "emerald");
        register("diamond", "diamond");
        register("lapis", "lapis_lazuli");
        register("amethyst", "amethyst_shard");
    }

    private static void register(String name, String ingredient) {
        class_2378.method_10230(class_7923.TRIM_MATERIAL, class_2960.method_60656(name), new class_8054(class_2960.method_60656(ingredient)));
    }

    /** The material an item provides when used as a smithing trim's addition. */
    public static Optional<class_6880.class_6883<class_8054>> forIngredient(class_1792 item) {
        class_2960 itemId = class_7923.field_41178.method_10221(item);
        for (var entry : class_7923.TRIM_MATERIAL.method_29722()) {
            if (entry.getValue().ingredientId().equals(itemId)) return class_7923.TRIM_MATERIAL.method_46746(entry.getKey());
        }
        return Optional.empty();
    }

    /** Loads the class, which registers the built-in materials. */
    static void init() {}
}
