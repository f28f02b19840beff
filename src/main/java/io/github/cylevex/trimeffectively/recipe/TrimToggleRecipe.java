/*
 * Smithing recipe that flips the enabled flag on trimmed gear, using its own template item and no
 * addition. The new state comes from the input stack but is written to a one-item copy. TrimStamp
 * then forces the stamp when the gear is turned on, or reconciles it when turned off.
 */
package io.github.cylevex.trimeffectively.recipe;

import com.mojang.serialization.MapCodec;

import io.github.cylevex.trimeffectively.engine.TrimStamp;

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
 * Trimmed gear -> the same gear with its enabled flag flipped, then forced
 * when enabled or reconciled when disabled.
 */
public final class TrimToggleRecipe extends TreSmithingRecipe {
    public static final MapCodec<TrimToggleRecipe> CODEC =
            MapCodec.unit(TrimToggleRecipe::new);
    public static final class_9139<class_9129, TrimToggleRecipe> STREAM_CODEC =
            unitStreamCodec(TrimToggleRecipe::new);

    public TrimToggleRecipe() {
        super(Optional.of(class_1856.method_8101(class_1802.field_8141)),
                TreSmithingRecipe::trimmable, Optional.empty());
    }

    public class_1799 assemble(class_9697 input, class_7225.class_7874 registries) {
        class_1799 output = input.comp_2678().method_46651(1);
        // The state is read from the input, not the copy, so the flip is based on the original.
        // For example, an input that reads as enabled gives output with enabled set to false,
        // which then goes through reconcile.
        boolean enabled = !TrimStamp.enabled(input.comp_2678()); // flip
        TrimStamp.setEnabled(output, enabled);
        if (enabled) {
            TrimStamp.force(output);
        } else {
            TrimStamp.reconcile(output);
        }
        return output;
    }

    @Override
    public class_1865<? extends class_8059> method_8119() {
        return TreRecipeSerializers.TOGGLE;
    }

    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        return assemble((class_9697) input, registries);
    }
}
