package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Endphase on the dragon: the effect instance is not added the normal way;
 * it is handed straight to method_26082 and reported as applied.
 */
@Mixin(net.minecraft.class_1510.class)
public abstract class EnderDragonMixin {

    @Inject(method = "method_37222(Lnet/minecraft/class_1293;Lnet/minecraft/class_1297;)Z", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$endphaseIgnoresDragon(net.minecraft.class_1293 instance, net.minecraft.class_1297 source,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // Only the Endphase instance is diverted. A null or any other instance falls through to
        // the normal method_37222.
        if (instance == null || instance.method_5579().comp_349()
                != io.github.cylevex.trimeffectively.effect.EndphaseEffect.INSTANCE) {
            return;
        }
        ((net.minecraft.class_1309) (Object) this).method_26082(instance, source);
        // Cancels the normal add path for Endphase, and the caller still gets true.
        cir.setReturnValue(Boolean.TRUE);
    }
}
