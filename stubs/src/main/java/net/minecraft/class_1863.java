// Stand-in for Minecraft's RecipeManager (intermediary class_1863): holds the loaded recipes and finds smithing matches.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.Collection;
import java.util.Optional;

public class class_1863 {
    /** A recipe file: "type" names a registered serializer, whose map codec reads the other fields. */
    private static final Codec<class_1860<?>> CODEC = class_1856.holderCodec(class_7923.field_41189)
            .<class_1865<?>>xmap(class_6880::comp_349, class_7923.field_41189::method_47983)
            .dispatch("type", class_1860::method_8119, class_1865::method_53736);
    private static final class_5321<class_2378<class_1860<?>>> RECIPE_REGISTRY = class_5321.method_29180(class_2960.method_60656("recipe"));

    private final class_7225.class_7874 field_54637;
    private class_10289 recipes;

    public class_1863(class_7225.class_7874 registries) { this.field_54637 = registries; }

    /** Replaces the recipes with the given map (called at start and at every reload). */
    public void method_20705(class_10289 recipes, class_3300 resourceManager, class_3695 profiler) { this.recipes = recipes; }

    public Collection<class_8786<?>> method_8126() { return recipes.method_64695(); }

    /** The first smithing recipe, in load order, that matches the input. */
    public Optional<class_8059> findSmithing(class_9697 input, class_1937 level) {
        for (class_8786<?> holder : method_8126()) {
            if (holder.comp_1933() instanceof class_8059 smithing && smithing.method_61702(input, level)) return Optional.of(smithing);
        }
        return Optional.empty();
    }

    /** Decodes one recipe file; throws IllegalArgumentException with the codec's message when the file is bad. */
    public static class_8786<?> decode(class_2960 id, JsonElement json, class_7225.class_7874 registries) {
        class_1865.bootstrap();
        class_1860<?> recipe = CODEC.parse(JsonOps.INSTANCE, json).getOrThrow(message -> new IllegalArgumentException("Recipe " + id + ": " + message));
        return new class_8786<>(class_5321.method_29179(RECIPE_REGISTRY, id), recipe);
    }
}
