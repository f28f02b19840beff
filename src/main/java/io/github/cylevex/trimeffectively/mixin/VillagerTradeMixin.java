/*
 * Runs at the tail of the villager method that takes a player, after vanilla has finished with the
 * offers. It fetches the villager's offer list and passes it, along with the player, to
 * TradePriceEffect.applyTo.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.TradePriceEffect;

import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1916;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies {@link TradePriceEffect} to the villager's offers after vanilla has set the player's prices.
 */
@Mixin(class_1646.class)
public abstract class VillagerTradeMixin {

    @Inject(method = "method_19192", at = @At("TAIL"))
    private void trimeffectively$tradePrice(class_1657 player, CallbackInfo ci) {
        // A null player leaves the offers untouched.
        if (player == null) return;
        class_1916 offers = ((class_1646) (Object) this).method_8264();
        TradePriceEffect.applyTo(offers, player);
    }
}
