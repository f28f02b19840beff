package io.github.cylevex.trimeffectively.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Multiloot: lets LootRollEffect act on every loot table roll before the
 * original roll runs.
 */
@Mixin(net.minecraft.class_52.class)
public abstract class LootTableEffectsMixin {

    /**
     * Wraps the whole method_328 call. onRoll runs before the original roll, with the same context
     * and output.
     */
    @WrapMethod(method = "method_328(Lnet/minecraft/class_47;Ljava/util/function/Consumer;)V")
    private void trimeffectively$extraRolls(net.minecraft.class_47 context,
            java.util.function.Consumer<net.minecraft.class_1799> output,
            com.llamalad7.mixinextras.injector.wrapoperation.Operation<Void> original) {
        // Only the outermost call triggers the effect; nested calls pass through.
        boolean outermost = io.github.cylevex.trimeffectively.effect.LootRollEffect.enter();
        try {
            if (outermost) {
                io.github.cylevex.trimeffectively.effect.LootRollEffect
                        .onRoll((net.minecraft.class_52) (Object) this, context, output);
            }
            original.call(context, output);
        } finally {
            // Runs in finally so enter and exit stay balanced when the roll throws, and the next
            // outermost call is still detected.
            io.github.cylevex.trimeffectively.effect.LootRollEffect.exit();
        }
    }
}
