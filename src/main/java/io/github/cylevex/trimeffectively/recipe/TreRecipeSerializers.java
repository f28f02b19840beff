/*
 * Registers the smithing recipe serializers for the strip, strip-recover and toggle recipes when
 * this class is first initialized; init() exists only to trigger that. Each serializer just
 * returns the map codec and stream codec that its recipe class supplies. How a recipe is read from
 * data and sent over the network therefore depends entirely on those codecs.
 */
package io.github.cylevex.trimeffectively.recipe;

import com.mojang.serialization.MapCodec;

import io.github.cylevex.trimeffectively.Tre;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Registered serializers for the mod's stateless smithing recipes.
 */
public final class TreRecipeSerializers {
    public static final class_1865<TrimStripRecipe> STRIP = register(
            "trim_strip", TrimStripRecipe.CODEC, TrimStripRecipe.STREAM_CODEC);
    public static final class_1865<TrimStripRecoverRecipe> STRIP_RECOVER = register(
            "trim_strip_recover", TrimStripRecoverRecipe.CODEC, TrimStripRecoverRecipe.STREAM_CODEC);
    public static final class_1865<TrimToggleRecipe> TOGGLE = register(
            "trim_toggle", TrimToggleRecipe.CODEC, TrimToggleRecipe.STREAM_CODEC);

    private TreRecipeSerializers() {
    }

    /** Force {@code <clinit>} (and with it all three registrations) to run. */
    public static void init() {
    }

    /**
     * Each path becomes the serializer's id under the mod's namespace through Tre.id, so the three
     * paths must stay distinct. The anonymous serializer keeps both codecs and returns them
     * unchanged.
     */
    private static <T extends class_1860<?>> class_1865<T> register(String path, MapCodec<T> codec,
                                                                    class_9139<class_9129, T> packet) {
        return class_2378.method_10230(class_7923.field_41189, Tre.id(path), new class_1865<T>() {
            @Override
            public MapCodec<T> method_53736() {
                return codec;
            }

            @Override
            public class_9139<class_9129, T> method_56104() {
                return packet;
            }
        });
    }
}
