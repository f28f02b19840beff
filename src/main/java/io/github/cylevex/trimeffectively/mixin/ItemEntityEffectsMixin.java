/*
 * Extends method_5753 on item entities. When the original result is false, the stack from
 * method_6983 is checked with ItemPropertyEffect.fireResistant, and a true answer replaces the
 * result.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Fire resistance: an item entity whose stack ItemPropertyEffect marks as
 * fire resistant reports itself fire immune.
 */
@Mixin(net.minecraft.class_1542.class)
public abstract class ItemEntityEffectsMixin {

    @Inject(method = "method_5753", at = @At("RETURN"), cancellable = true)
    private void trimeffectively$fireResistant(org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // An entity that is already immune keeps true without its stack being queried.
        if (cir.getReturnValueZ()) {
            return;
        }
        if (io.github.cylevex.trimeffectively.effect.ItemPropertyEffect
                .fireResistant(((net.minecraft.class_1542) (Object) this).method_6983())) {
            cir.setReturnValue(true);
        }
    }
}
