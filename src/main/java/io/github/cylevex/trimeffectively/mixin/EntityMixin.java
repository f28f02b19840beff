package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Records each entity's movement for SpeedTracker at the end of every
 * Entity.method_5670 tick.
 */
@Mixin(net.minecraft.class_1297.class)
public abstract class EntityMixin {

    /**
     * At TAIL, so SpeedTracker sees the entity as it stands after this tick's method_5670 has run.
     */
    @Inject(method = "method_5670", at = @At("TAIL"))
    private void trimeffectively$recordSpeed(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        io.github.cylevex.trimeffectively.engine.SpeedTracker
                .record((net.minecraft.class_1297) (Object) this);
    }
}
