/*
 * Hooks the head of the sound manager's play method, so SoundAnnotations.onSoundPlayed receives
 * each sound instance before vanilla handles it.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.client.SoundAnnotations;

import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_1144;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Reports every sound the client plays to SoundAnnotations.
@Mixin(class_1144.class)
public abstract class SoundManagerAnnotateMixin {

    /**
     * The hook neither cancels nor sets the return value, so playback proceeds exactly as vanilla
     * decides.
     */
    @Inject(method = "method_4873", at = @At("HEAD"))
    private void trimeffectively$annotateSound(class_1113 sound, CallbackInfoReturnable<class_1140.class_11518> cir) {
        SoundAnnotations.onSoundPlayed(sound);
    }
}
