package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * The damage seam: when DamageEffects changes a hit, the hurt call is re-run
 * with the modified source and amount under a re-entry guard, and its result
 * is returned in place of the original call's.
 */
@Mixin(net.minecraft.class_1309.class)
public abstract class LivingEntityDamageMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$damage(net.minecraft.class_3218 level, net.minecraft.class_1282 source, float amount,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        net.minecraft.class_1309 self = (net.minecraft.class_1309) (Object) this;
        // While busy, the re-entered call below is left alone. Otherwise compute would run again
        // on its own output and recurse.
        if (io.github.cylevex.trimeffectively.effect.DamageEffects.busy()) {
            return; // our own re-entered call — the original flows untouched
        }
        io.github.cylevex.trimeffectively.effect.DamageEffects.Result result =
                io.github.cylevex.trimeffectively.effect.DamageEffects.compute(self, level, source, amount);
        if (!result.changed()) {
            return; // vanilla flows untouched
        }
        // Re-run with the modified hit while the guard is up.
        boolean hurt;
        // push and pop sit in try/finally, so the guard stays balanced even if the nested call
        // throws.
        io.github.cylevex.trimeffectively.effect.DamageEffects.push();
        try {
            hurt = self.method_64397(level, result.source(), result.amount());
        } finally {
            io.github.cylevex.trimeffectively.effect.DamageEffects.pop();
        }
        // The original call is cancelled. Callers see only the nested call's result, so the
        // original body never runs for a changed hit.
        cir.setReturnValue(hurt);
    }
}
