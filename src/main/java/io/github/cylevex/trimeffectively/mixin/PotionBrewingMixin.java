package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.EndphasePotions;

import net.minecraft.class_1845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the Endphase brewing mixes after the vanilla ones are added to the builder.
 */
@Mixin(class_1845.class)
public abstract class PotionBrewingMixin {

    /**
     * Runs at TAIL so the Endphase mixes are added to the same builder after every vanilla mix.
     */
    @Inject(method = "method_59699", at = @At("TAIL"))
    private static void trimeffectively$endphaseMixes(class_1845.class_9665 builder, CallbackInfo ci) {
        EndphasePotions.addMixes(builder);
    }
}
