/*
 * Passes every entity to SummonEffect.tickEntity at the head of method_5670, before the rest of
 * that method runs for the tick.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Summon: per-tick lifetime handling, hooked at the head of Entity.method_5670.
 */
@Mixin(net.minecraft.class_1297.class)
public abstract class EntityEffectsMixin {

    /**
     * Because the hook is at HEAD, the call happens even if method_5670 later returns early.
     */
    @Inject(method = "method_5670", at = @At("HEAD"))
    private void trimeffectively$summonLifetime(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        io.github.cylevex.trimeffectively.effect.SummonEffect
                .tickEntity((net.minecraft.class_1297) (Object) this);
    }
}
