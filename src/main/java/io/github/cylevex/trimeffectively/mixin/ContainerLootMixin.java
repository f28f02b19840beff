package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Multiloot: brackets a container's loot generation for the opening player so
 * LootRollEffect knows which player the container roll belongs to.
 */
@Mixin(net.minecraft.class_8934.class)
public interface ContainerLootMixin {

    /**
     * Pairs with the RETURN hook below. Every beginContainer must be matched by one endContainer.
     */
    @Inject(method = "method_54873", at = @At("HEAD"))
    private void trimeffectively$beginContainer(net.minecraft.class_1657 player,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        io.github.cylevex.trimeffectively.effect.LootRollEffect.beginContainer(player);
    }

    /**
     * Runs on normal return only. An exception thrown out of method_54873 skips endContainer.
     */
    @Inject(method = "method_54873", at = @At("RETURN"))
    private void trimeffectively$endContainer(net.minecraft.class_1657 player,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        io.github.cylevex.trimeffectively.effect.LootRollEffect.endContainer();
    }
}
