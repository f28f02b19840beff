package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Post-damage and per-tick hooks for several effects on living entities.
 */
@Mixin(net.minecraft.class_1309.class)
public abstract class LivingEntityEffectsMixin {

    /**
     * At TAIL, so both effects react after method_6074 has run, SummonEffect first. The two
     * afterDamage calls take their arguments in different orders.
     */
    @Inject(method = "method_6074", at = @At("TAIL"))
    private void trimeffectively$afterHurt(net.minecraft.class_3218 level, net.minecraft.class_1282 source, float amount,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_1309 self = (net.minecraft.class_1309) (Object) this;
        io.github.cylevex.trimeffectively.effect.SummonEffect.afterDamage(self, level, source, amount);
        io.github.cylevex.trimeffectively.effect.MobEffectApplyEffect.afterDamage(level, self, source, amount);
    }

    /**
     * Invulnerability Window: runs after every hurt call that reported success.
     */
    @Inject(method = "method_64397", at = @At("RETURN"))
    private void trimeffectively$invulnerabilityWindow(net.minecraft.class_3218 level, net.minecraft.class_1282 source,
            float amount, org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable<Boolean> cir) {
        // A false result starts no window.
        if (cir.getReturnValueZ()) { // the hit landed
            io.github.cylevex.trimeffectively.effect.InvulnerabilityWindow
                    .afterHurt((net.minecraft.class_1309) (Object) this, source);
        }
    }

    /**
     * Harmful Effect Rate: runs after the entity's effects have ticked.
     */
    @Inject(method = "method_6050", at = @At("TAIL"))
    private void trimeffectively$harmfulEffectRate(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // At TAIL, after method_6050 has finished this tick's effect updates.
        io.github.cylevex.trimeffectively.effect.HarmfulEffectRate
                .tickEffects((net.minecraft.class_1309) (Object) this);
    }

    /**
     * Extra Jumps: handled at the end of method_6007.
     */
    @Inject(method = "method_6007", at = @At("TAIL"))
    private void trimeffectively$extraJumps(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // At TAIL, after method_6007 has finished for this tick.
        io.github.cylevex.trimeffectively.effect.ExtraJumps.aiStep((net.minecraft.class_1309) (Object) this);
    }

    /**
     * Summon: mobs tagged with SummonEffect.TAG drop no loot and no experience.
     */
    @Inject(method = "method_16080", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$summonLoot(net.minecraft.class_3218 level, net.minecraft.class_1282 source,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // Cancelling at HEAD drops the whole method_16080 call for tagged mobs.
        if (((net.minecraft.class_1309) (Object) this).method_5752().contains(io.github.cylevex.trimeffectively.effect.SummonEffect.TAG)) {
            ci.cancel();
        }
    }

    /**
     * Checks the same tag as the loot hook, so summoned mobs drop neither kind of reward.
     */
    @Inject(method = "method_23883", at = @At("HEAD"), cancellable = true)
    private void trimeffectively$summonExperience(net.minecraft.class_3218 level, net.minecraft.class_1297 killer,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        if (((net.minecraft.class_1309) (Object) this).method_5752().contains(io.github.cylevex.trimeffectively.effect.SummonEffect.TAG)) {
            ci.cancel();
        }
    }
}
