package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.SoundMute;

import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_5712;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drops game events at the level when their source entity is muted by {@link SoundMute}.
 */
@Mixin(class_3218.class)
public abstract class ServerLevelGameEventMixin {

    /**
     * Cancelling at HEAD stops the whole method body for a muted source.
     */
    @Inject(method = "method_32888(Lnet/minecraft/class_6880;Lnet/minecraft/class_243;Lnet/minecraft/class_5712$class_7397;)V", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$muteVibration(class_6880<class_5712> event, class_243 pos, class_5712.class_7397 context, CallbackInfo callback) {
        // Without a context there is no source entity to mute.
        if (context == null) {
            return;
        }
        // An event with no source entity is never dropped here.
        class_1297 source = context.comp_713();
        if (source != null && SoundMute.mutesVibration(source)) {
            callback.cancel();
        }
    }
}
