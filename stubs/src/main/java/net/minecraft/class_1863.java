// Stand-in for Minecraft's RecipeManager (intermediary class_1863): holds the loaded recipes and finds smithing matches.
package net.minecraft;

import com.google.gson.JsonElement;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapLike;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

public class class_1863 {
    /** The key of the recipe registry, for recipe keys. */
    private static final class_5321<class_2378<class_1860<?>>> RECIPE_REGISTRY = class_5321.method_29180(class_2960.method_60655("minecraft", "recipe"));

    private final class_7225.class_7874 field_54637;
    private class_10289 recipes = class_10289.method_64700(List.of());

    public class_1863(class_7225.class_7874 registries) { this.field_54637 = registries; }

    /** Replaces the recipes with the given map (called at start and at every reload). */
    public void method_20705(class_10289 recipes, class_3300 resourceManager, class_3695 profiler) { this.recipes = recipes; }

    public Collection<class_8786<?>> method_8126() { return recipes.method_64695(); }

    /** The first smithing recipe, in load order, that matches the input. */
    @SuppressWarnings("unchecked")
    public Optional<class_8786<class_8059>> findSmithing(class_9697 input, class_1937 level) {
        for (class_8786<?> holder : recipes.method_64695()) {
            if (holder.comp_1933() instanceof class_8059 smithing && smithing.method_61702(input, level)) {
                return Optional.of((class_8786<class_8059>) holder);
            }
        }
        return Optional.empty();
    }

    /**
     * Decodes one recipe file: "type" names a registered serializer, whose map codec reads the other fields.
     * Throws IllegalArgumentException with the codec's message when the file is bad.
     */
    public static class_8786<?> decode(class_2960 id, JsonElement json, class_7225.class_7874 registries) {
        class_1865.bootstrap();
        DataResult<MapLike<JsonElement>> fields = JsonOps.INSTANCE.getMap(json);
        if (fields.isError()) throw new IllegalArgumentException("Recipe " + id + " is not a JSON object");
        MapLike<JsonElement> map = fields.result().orElseThrow();
        DataResult<class_1860<?>> recipe = class_2960.field_25139.fieldOf("type").decode(JsonOps.INSTANCE, map).flatMap(type -> {
            class_1865<?> serializer = class_7923.field_41189.method_63535(type);
            if (serializer == null) return DataResult.error(() -> "Unknown recipe type: " + type);
            return serializer.method_53736().decode(JsonOps.INSTANCE, map).map(r -> (class_1860<?>) r);
        });
        class_1860<?> value = recipe.getOrThrow(message -> new IllegalArgumentException("Recipe " + id + ": " + message));
        return new class_8786<>(class_5321.method_29179(RECIPE_REGISTRY, id), value);
    }
}
