/*
 * Rewrites the experience amount at the head of the player's method. Positive amounts are routed
 * through XpGainEffect.scale.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.XpGainEffect;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Scales positive experience gains on the player through {@link XpGainEffect}.
 */
@Mixin(class_1657.class)
public abstract class PlayerXpMixin {

    @ModifyVariable(method = "method_7255", at = @At("HEAD"), argsOnly = true)
    private int trimeffectively$xpGain(int amount) {
        // Zero and negative amounts skip scaling and pass through unchanged.
        if (amount <= 0) {
            return amount;
        }
        return XpGainEffect.scale((class_1657) (Object) this, amount);
    }
}
