// Stand-in for Minecraft's RecipeSerializer (intermediary class_1865): a recipe type's codecs, registered by id.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public interface class_1865<T extends class_1860<?>> {
    MapCodec<T> method_53736();
    class_9139<class_9129, T> method_56104();

    /** {@code minecraft:crafting_shaped}. */
    class_1865<class_1869> SHAPED = register("crafting_shaped", class_1869.CODEC);
    /** {@code minecraft:smithing_trim}. */
    class_1865<class_8062> SMITHING_TRIM = register("smithing_trim", class_8062.CODEC);

    /** Makes sure the built-in serializers above are registered. */
    static void bootstrap() {}

    private static <T extends class_1860<?>> class_1865<T> register(String path, MapCodec<T> codec) {
        return class_2378.method_10230(class_7923.field_41189, class_2960.method_60656(path), new class_1865<T>() {
            @Override public MapCodec<T> method_53736() { return codec; }
            @Override public class_9139<class_9129, T> method_56104() { throw new UnsupportedOperationException("recipes are not sent over the network here"); }
        });
    }
}
