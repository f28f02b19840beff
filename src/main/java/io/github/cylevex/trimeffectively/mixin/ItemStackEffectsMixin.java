/*
 * Scales the int returned by method_7936 by ItemPropertyEffect.durabilityMultiplier, floors the
 * product and keeps it at least 1.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Durability multiplier: scales the stack's max damage by ItemPropertyEffect's
 * multiplier, never going below 1.
 */
@Mixin(net.minecraft.class_1799.class)
public abstract class ItemStackEffectsMixin {

    @Inject(method = "method_7936", at = @At("RETURN"), cancellable = true)
    private void trimeffectively$durabilityMultiplier(org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Integer> cir) {
        int base = cir.getReturnValueI();
        if (base <= 0) {
            return; // no durability
        }
        double multiplier = io.github.cylevex.trimeffectively.effect.ItemPropertyEffect
                .durabilityMultiplier((net.minecraft.class_1799) (Object) this);
        // A multiplier of exactly 1.0 leaves the original value and skips the rounding.
        if (multiplier == 1.0) {
            return;
        }
        // For example, base 250 with 1.5 gives 375, while 250 with 0.001 floors to 0 and the max
        // lifts it to 1.
        cir.setReturnValue(Math.max(1, (int) Math.floor(base * multiplier)));
    }
}
