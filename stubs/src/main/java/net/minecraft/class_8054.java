// Stand-in for Minecraft's TrimMaterial (intermediary class_8054); the built-in materials are registered here in code.
package net.minecraft;

import java.util.Optional;

public record class_8054(class_2960 assetId, class_2960 ingredientId, class_2561 description) {
    static {
        register("quartz", "quartz", 0xE3D4C4);
        register("iron", "iron_ingot", 0xECECEC);
        register("netherite", "netherite_ingot", 0x625859);
        register("redstone", "redstone", 0x971607);
        register("copper", "copper_ingot", 0xB4684D);
        register("gold", "gold_ingot", 0xDEB12D);
        register("emerald", "emerald", 0x11A036);
        register("diamond", "diamond", 0x6EECD2);
        register("lapis", "lapis_lazuli", 0x416E97);
        register("amethyst", "amethyst_shard", 0x9A5CC6);
    }

    private static void register(String name, String ingredient, int rgb) {
        class_2960 id = class_2960.method_60656(name);
        class_2561 description = class_2561.method_43471("trim_material.minecraft." + name)
                .method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
        class_2378.method_10230(class_7923.TRIM_MATERIAL, id, new class_8054(id, class_2960.method_60656(ingredient), description));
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
