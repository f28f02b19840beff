/*
 * Injects at the head of the wither's effect-acceptance check. It returns true early for an
 * instance whose effect is EndphaseEffect.INSTANCE, and any other instance falls through to the
 * vanilla check.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.EndphaseEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1528;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the wither accept the Endphase effect regardless of its usual effect checks.
 */
@Mixin(class_1528.class)
public abstract class WitherBossMixin {

    @Inject(method = "method_6049", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$endphaseIgnoresUndead(class_1293 instance, CallbackInfoReturnable<Boolean> cir) {
        // The effect is compared by identity against EndphaseEffect.INSTANCE. A null instance is
        // left to vanilla.
        if (instance != null && instance.method_5579().comp_349() == EndphaseEffect.INSTANCE) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }
}
