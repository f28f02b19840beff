package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.effect.EndphaseEffect;
import io.github.cylevex.trimeffectively.effect.MobEffectApplyEffect;
import io.github.cylevex.trimeffectively.effect.SummonEffect;
import io.github.cylevex.trimeffectively.effect.ThornsEffect;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Player-side damage hooks: Endphase damage-type swap and accumulation, plus the Thorns, Summon and
 * MobEffectApply reactions after the hit.
 */
@Mixin(class_1657.class)
public abstract class PlayerActuallyHurtMixin {

    // Snapshot the player's health at hook entry so the after-hook can compute the damage actually applied.
    @Unique
    private float trimeffectively$playerHealthBefore;

    /**
     * Swap the player's incoming damage source to the Endphase damage type while Endphase is active,
     * keeping the direct and causing entities.
     */
    @ModifyVariable(method = "method_6074", at = @At("HEAD"), argsOnly = true)
    private class_1282 trimeffectively$endphaseDamageSource(class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        // Outside a server level, or without Endphase, the source passes through unchanged.
        if (!(self.method_73183() instanceof class_3218 world) || !EndphaseEffect.has(self)) {
            return source;
        }
        // A source that already has the Endphase type is kept as is, so it is never wrapped twice.
        if (source.method_49708(EndphaseEffect.DAMAGE_TYPE_KEY)) {
            return source;
        }
        return EndphaseEffect.source(world, source.method_5526(), source.method_5529());
    }

    /**
     * Records the raw incoming amount before the method body runs, and returns it unchanged.
     */
    @ModifyVariable(method = "method_6074", at = @At("HEAD"), argsOnly = true)
    private float trimeffectively$endphaseAccumulate(float amount) {
        EndphaseEffect.onDamageTaken((class_1309) (Object) this, amount);
        return amount;
    }

    /**
     * Must run before the body changes health; otherwise the TAIL difference would always be zero.
     */
    @Inject(method = "method_6074", at = @At("HEAD"))
    private void trimeffectively$healthBefore(class_3218 world, class_1282 source, float amount, CallbackInfo ci) {
        trimeffectively$playerHealthBefore = ((class_1309) (Object) this).method_6032();
    }

    /**
     * Reflect Thorns against the applied damage; Summon and MobEffectApply react to the raw amount.
     */
    @Inject(method = "method_6074", at = @At("TAIL"))
    private void trimeffectively$afterHurt(class_3218 world, class_1282 source, float amount, CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        // Health lost during the call. For example, 20 before and 14 after gives 6, whatever the
        // raw amount was.
        float taken = trimeffectively$playerHealthBefore - self.method_6032();
        // Thorns sees only the health actually lost. Summon and MobEffectApply see the raw amount,
        // even when little or no health was lost.
        ThornsEffect.afterDamage(self, world, source, taken);
        SummonEffect.afterDamage(self, world, source, amount);
        MobEffectApplyEffect.afterDamage(world, self, source, amount);
    }
}
