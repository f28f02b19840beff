package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Trade keep: after a trade that used the offer exactly once, and if
 * TradeKeepEffect rolls for the trader, the offer's uses are set back to what
 * they were before the trade and the offers are resent to the player.
 */
@Mixin(net.minecraft.class_1727.class)
public abstract class MerchantResultSlotMixin {

    @Shadow @Final private net.minecraft.class_1725 field_7860;
    @Shadow @Final private net.minecraft.class_1657 field_7857;
    @Shadow @Final private net.minecraft.class_1915 field_7858;

    /**
     * -1 means nothing was captured. It is reset at TAIL so a stale count never carries into a
     * later trade.
     */
    @Unique
    private int trimeffectively$usesBefore = -1;

    /** The offer selected at HEAD: taking the payment can clear the container's active offer before TAIL. */
    @Unique
    private net.minecraft.class_1914 trimeffectively$offer;

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void trimeffectively$captureUses(net.minecraft.class_1657 taker, net.minecraft.class_1799 stack,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_1914 offer = field_7860.method_7642();
        trimeffectively$offer = offer;
        // With no selected offer it stores -1, which makes the TAIL hook return at once.
        trimeffectively$usesBefore = offer == null ? -1 : offer.method_8249();
    }

    @Inject(method = "method_7667", at = @At("TAIL"))
    private void trimeffectively$keepUse(net.minecraft.class_1657 taker, net.minecraft.class_1799 stack,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        int before = trimeffectively$usesBefore;
        net.minecraft.class_1914 offer = trimeffectively$offer;
        // Cleared before any check, so every exit leaves them at -1 and null.
        trimeffectively$usesBefore = -1;
        trimeffectively$offer = null;
        // A true method_8608, the test EntitySoundMixin treats as client side, skips the restore.
        if (before < 0 || field_7857 == null || field_7857.method_73183().method_8608()) {
            return;
        }
        // Example: 4 uses before and 5 after qualifies. 4 and 6, or an unchanged 4, do not.
        if (offer == null || offer.method_8249() != before + 1) {
            return; // the trade didn't use the offer exactly once
        }
        // Prefers taker and falls back to field_7857 when taker is null.
        net.minecraft.class_1657 wearer = taker != null ? taker : field_7857;
        if (!io.github.cylevex.trimeffectively.effect.TradeKeepEffect.rolls(wearer)) {
            return;
        }
        // Reset the uses, then count back up to the value before the trade.
        offer.method_19275();
        // Example: with before = 4, the uses end at 4 again after method_19275.
        for (int i = 0; i < before; i++) {
            offer.method_8244();
        }
        // Resend the offers so the client sees the restored uses.
        if (wearer instanceof net.minecraft.class_3222 serverPlayer) {
            // Only a class_3222 wearer gets the offers resent. The offer itself is restored either
            // way.
            serverPlayer.method_17354(serverPlayer.field_7512.field_7763, field_7858.method_8264(),
                    tradeLevel(field_7858), field_7858.method_19269(), field_7858.method_19270(),
                    field_7858.method_20708());
        }
    }

    @Unique
    private static int tradeLevel(net.minecraft.class_1915 merchant) {
        // Any merchant that is not a class_1646 reports level 1.
        return merchant instanceof net.minecraft.class_1646 villager
                ? villager.method_7231().comp_3522() : 1;
    }
}
