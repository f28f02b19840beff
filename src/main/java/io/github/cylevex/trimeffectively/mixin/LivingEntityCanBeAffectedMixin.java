package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Endphase: the Endphase effect can always be applied, whatever immunity the
 * entity would otherwise have.
 */
@Mixin(net.minecraft.class_1309.class)
public abstract class LivingEntityCanBeAffectedMixin {

    /**
     * Returning true at HEAD skips method_6049's own checks for Endphase. Every other effect gets
     * the normal answer.
     */
    @Inject(method = "method_6049", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$endphaseIsNotImmune(net.minecraft.class_1293 instance,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // Only once EndphaseEffect has a holder.
        if (instance != null
                && io.github.cylevex.trimeffectively.effect.EndphaseEffect.holder() != null
                && instance.method_5579().comp_349()
                        == io.github.cylevex.trimeffectively.effect.EndphaseEffect.INSTANCE) {
            cir.setReturnValue(true);
        }
    }
}
