/*
 * Brackets method_49794 on class_1429. The HEAD hook stores the player from method_6478 in a
 * per-animal field. The TAIL hook takes that player, clears the field, and rescales this animal
 * and its partner through BreedCooldownEffect.scale. Because the two hooks share the field, the
 * stored player is only meaningful between the start and end of one call.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Breeding cooldown: captures the breeding player (method_6478) at the top of
 * the breed call and rescales each parent's cooldown at the end of it.
 */
@Mixin(net.minecraft.class_1429.class)
public abstract class AnimalBreedingMixin {

    @Unique private net.minecraft.class_3222 trimeffectively$loveCause;

    @Inject(method = "method_49794", at = @At("HEAD"))
    private void trimeffectively$captureBreedCause(net.minecraft.class_3218 level, net.minecraft.class_1429 partner,
            net.minecraft.class_1296 child, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        trimeffectively$loveCause = ((net.minecraft.class_1429) (Object) this).method_6478();
    }

    @Inject(method = "method_49794", at = @At("TAIL"))
    private void trimeffectively$breedCooldown(net.minecraft.class_3218 level, net.minecraft.class_1429 partner,
            net.minecraft.class_1296 child, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_3222 cause = trimeffectively$loveCause;
        // Cleared before the null check, so a stale player never carries over into a later call.
        trimeffectively$loveCause = null;
        if (cause == null) {
            return;
        }
        net.minecraft.class_1429 self = (net.minecraft.class_1429) (Object) this;
        rescale(self, cause);
        // A null partner or one that is this same animal is skipped, so no animal is rescaled
        // twice.
        if (partner != null && partner != self) {
            rescale(partner, cause);
        }
    }

    @Unique
    private static void rescale(net.minecraft.class_1429 animal, net.minecraft.class_3222 breeder) {
        int current = animal.method_5618();
        int scaled = io.github.cylevex.trimeffectively.effect.BreedCooldownEffect.scale(
                breeder, current);
        // The setter runs only when scale returned a value different from the one method_5618
        // gave.
        if (scaled != current) {
            animal.method_5614(scaled);
        }
    }
}
