/*
 * Same stripping smithing recipe as the plain strip one, but it also needs a fixed addition item.
 * The result is still only the stripped copy of the base, so assemble never reads the addition.
 * Its own serializer keeps it apart from the plain recipe when recipes are loaded and synced.
 */
package io.github.cylevex.trimeffectively.recipe;

import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_7225;
import net.minecraft.class_8059;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9695;
import net.minecraft.class_9697;

/**
 * Like {@link TrimStripRecipe}, but with an addition ingredient. The output is
 * the same stripped copy of the base.
 */
public final class TrimStripRecoverRecipe extends TreSmithingRecipe {
    public static final MapCodec<TrimStripRecoverRecipe> CODEC =
            MapCodec.unit(TrimStripRecoverRecipe::new);
    public static final class_9139<class_9129, TrimStripRecoverRecipe> STREAM_CODEC =
            unitStreamCodec(TrimStripRecoverRecipe::new);

    public TrimStripRecoverRecipe() {
        // Template and base match the plain strip recipe exactly, so the addition ingredient is
        // the only thing that sets this recipe apart from it.
        super(Optional.of(class_1856.method_8101(class_1802.field_8675)),
                TreSmithingRecipe::trimmable,
                Optional.of(class_1856.method_8101(class_1802.field_8674)));
    }

    public class_1799 assemble(class_9697 input, class_7225.class_7874 registries) {
        class_1799 output = input.comp_2678().method_46651(1);
        strip(output);
        return output;
    }

    @Override
    public class_1865<? extends class_8059> method_8119() {
        return TreRecipeSerializers.STRIP_RECOVER;
    }

    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return assemble((class_9697) input, registries);
    }
}
