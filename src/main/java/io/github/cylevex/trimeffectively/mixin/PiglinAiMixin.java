/*
 * Injects at the head of two static helpers of the piglin AI class and, when its condition holds,
 * cancels the helper with a true result. One hook checks an item stack with GoldRegard.hasGoldTrim
 * and the other checks a living entity with PiglinNeutralEffect.neutral.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.GoldRegard;
import io.github.cylevex.trimeffectively.effect.PiglinNeutralEffect;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_4838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks the static helpers of {@code PiglinAi}: gold-trimmed stacks count as loved items, and entities
 * covered by {@link PiglinNeutralEffect} are treated as neutral.
 */
@Mixin(class_4838.class)
public abstract class PiglinAiMixin {

    @Inject(method = "method_24735", at = @At("HEAD"), cancellable = true)
    private static void trimeffectively$lovedItem(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Only a true answer is forced. A stack without a gold trim falls through, so the vanilla
        // check still decides.
        if (GoldRegard.hasGoldTrim(stack)) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }

    @Inject(method = "method_63665", at = @At("HEAD"), cancellable = true)
    private static void trimeffectively$piglinNeutral(class_1309 entity, CallbackInfoReturnable<Boolean> cir) {
        if (PiglinNeutralEffect.neutral(entity)) {
            cir.setReturnValue(Boolean.TRUE);
        }
    }
}
