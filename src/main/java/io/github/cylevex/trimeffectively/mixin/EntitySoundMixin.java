package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Sound muting: cancels sounds played by an entity through
 * Entity.method_5783 whenever SoundMute says the entity is muted.
 */
@Mixin(net.minecraft.class_1297.class)
public abstract class EntitySoundMixin {

    @Inject(method = "method_5783(Lnet/minecraft/class_3414;FF)V", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$muteOwnSound(net.minecraft.class_3414 sound, float volume, float pitch,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_1297 self = (net.minecraft.class_1297) (Object) this;
        // An entity whose method_73183 is null counts as not client side.
        boolean clientSide = self.method_73183() != null && self.method_73183().method_8608();
        if (io.github.cylevex.trimeffectively.effect.SoundMute.mutesAudible(self, clientSide)) {
            // Cancelling at HEAD drops the whole method_5783 call, not only its volume.
            ci.cancel();
        }
    }

    /**
     * The game-event counterpart: cancels game events emitted by the entity so
     * vibration listeners never receive them.
     */
    @Inject(method = "method_32876(Lnet/minecraft/class_6880;)V", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$muteOwnGameEvent(net.minecraft.class_6880<net.minecraft.class_5712> event,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_1297 self = (net.minecraft.class_1297) (Object) this;
        // Decided by mutesVibration, separately from the mutesAudible check above.
        if (io.github.cylevex.trimeffectively.effect.SoundMute.mutesVibration(self)) {
            ci.cancel();
        }
    }
}
