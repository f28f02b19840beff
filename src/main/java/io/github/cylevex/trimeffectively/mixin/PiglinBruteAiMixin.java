/*
 * Filters how brutes handle targets, using PiglinNeutralEffect.coversBrutes in two hooks. After
 * the target-finding helper returns, a covered entity is replaced with an empty result. Before the
 * keep-target check runs, a covered target makes it return false at once. Together the hooks stop
 * a brute from picking a covered entity and make it drop one it already holds.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.PiglinNeutralEffect;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_5418;
import net.minecraft.class_5420;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Brutes pick and keep targets on their own; both steps skip entities that
 * {@link PiglinNeutralEffect#coversBrutes} protects.
 */
@Mixin(class_5420.class)
public abstract class PiglinBruteAiMixin {

    @Inject(method = "method_30247", at = @At("RETURN"), cancellable = true)
    private static void trimeffectively$bruteSkipsPacified(class_3218 level, class_5418 brute,
            CallbackInfoReturnable<Optional<? extends class_1309>> cir) {
        Optional<? extends class_1309> found = cir.getReturnValue();
        // The hook runs at RETURN, so the vanilla search has already finished. A null or empty
        // result has nothing to filter and is left as is.
        if (found == null || found.isEmpty()) {
            return;
        }
        if (PiglinNeutralEffect.coversBrutes(found.get())) {
            cir.setReturnValue(Optional.empty());
        }
    }

    @Inject(method = "method_30248", at = @At("HEAD"), cancellable = true)
    private static void trimeffectively$bruteDropsPacified(class_3218 level, class_5418 brute, class_1309 target,
            CallbackInfoReturnable<Boolean> cir) {
        if (target != null && PiglinNeutralEffect.coversBrutes(target)) {
            cir.setReturnValue(Boolean.FALSE);
        }
    }
}
