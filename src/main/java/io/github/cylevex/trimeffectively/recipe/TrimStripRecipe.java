/*
 * Smithing recipe that takes trimmed gear and a fixed template item, with no addition, and gives
 * one copy of the gear without its trim and the mod's two trim components. The shared base class
 * supplies matching, and it also requires the base item to carry a trim. assemble does the
 * stripping, and method_8116 passes the generic input on to it.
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
 * Removes the trim from trimmed gear.
 * <p>
 * The output is a single copy of the base with the trim and every trim
 * bookkeeping component stripped.
 */
public final class TrimStripRecipe extends TreSmithingRecipe {
    public static final MapCodec<TrimStripRecipe> CODEC = MapCodec.unit(TrimStripRecipe::new);
    public static final class_9139<class_9129, TrimStripRecipe> STREAM_CODEC =
            unitStreamCodec(TrimStripRecipe::new);

    public TrimStripRecipe() {
        super(Optional.of(class_1856.method_8101(class_1802.field_8675)),
                TreSmithingRecipe::trimmable, Optional.empty());
    }

    public class_1799 assemble(class_9697 input, class_7225.class_7874 registries) {
        // A copy with a count of 1 leaves the input stack unchanged, and the result is a single
        // item even when the base slot holds more.
        class_1799 output = input.comp_2678().method_46651(1);
        strip(output);
        return output;
    }

    @Override
    public class_1865<? extends class_8059> method_8119() {
        return TreRecipeSerializers.STRIP;
    }

    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return assemble((class_9697) input, registries);
    }
}
