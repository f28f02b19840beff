package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Hooks around method_6074 and method_6025 for Endphase and thorns.
 */
@Mixin(net.minecraft.class_1309.class)
public abstract class LivingEntityMixin {

    /**
     * One value per entity, so it is valid only between the HEAD and TAIL of a single method_6074
     * call.
     */
    @org.spongepowered.asm.mixin.Unique
    private float trimeffectively$healthBefore;

    /**
     * Endphase: while the entity has Endphase, incoming damage is replaced by
     * Endphase's own damage source, keeping the original direct and causing
     * entities.
     */
    @org.spongepowered.asm.mixin.injection.ModifyVariable(method = "method_6074",
            at = @At("HEAD"), argsOnly = true)
    private net.minecraft.class_1282 trimeffectively$endphaseDamageSource(net.minecraft.class_1282 source) {
        net.minecraft.class_1309 self = (net.minecraft.class_1309) (Object) this;
        // Applies only on a class_3218 level and while the entity has Endphase. Otherwise the
        // source passes through unchanged.
        if (self.method_73183() instanceof net.minecraft.class_3218 level
                && io.github.cylevex.trimeffectively.effect.EndphaseEffect.has(self)) {
            // Leaves an Endphase source unchanged, so it is never wrapped a second time.
            if (source.method_49708(io.github.cylevex.trimeffectively.effect.EndphaseEffect.DAMAGE_TYPE_KEY)) {
                return source; // already an Endphase source
            }
            return io.github.cylevex.trimeffectively.effect.EndphaseEffect.source(
                    level, source.method_5526(), source.method_5529());
        }
        return source;
    }

    /**
     * Endphase: books each incoming amount before the hit is applied.
     */
    @org.spongepowered.asm.mixin.injection.ModifyVariable(method = "method_6074",
            at = @At("HEAD"), argsOnly = true)
    private float trimeffectively$endphaseAccumulate(float amount) {
        // Books the amount as it arrives, before method_6074's body runs, and returns it
        // unchanged.
        io.github.cylevex.trimeffectively.effect.EndphaseEffect
                .onDamageTaken((net.minecraft.class_1309) (Object) this, amount);
        return amount;
    }

    /**
     * Endphase: every heal is reported to EndphaseEffect.
     */
    @Inject(method = "method_6025", at = @At("HEAD"))
    private void trimeffectively$endphaseOverflowHeal(float amount,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        // At HEAD, so EndphaseEffect sees the heal amount before method_6025 applies it.
        io.github.cylevex.trimeffectively.effect.EndphaseEffect
                .onHealed((net.minecraft.class_1309) (Object) this, amount);
    }

    /**
     * Thorns: health is snapshotted before the hit so the tail hook can pass on
     * the damage actually taken.
     */
    @Inject(method = "method_6074", at = @At("HEAD"))
    private void trimeffectively$healthBefore(net.minecraft.class_3218 level, net.minecraft.class_1282 source,
            float amount, org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        trimeffectively$healthBefore = ((net.minecraft.class_1309) (Object) this).method_6032();
    }

    @Inject(method = "method_6074", at = @At("TAIL"))
    private void trimeffectively$thorns(net.minecraft.class_3218 level, net.minecraft.class_1282 source, float amount,
            org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        net.minecraft.class_1309 self = (net.minecraft.class_1309) (Object) this;
        // Example: health 20 before and 14 after gives taken = 6, whatever amount was passed in.
        // It is 0 or negative when health did not drop.
        float taken = trimeffectively$healthBefore - self.method_6032();
        io.github.cylevex.trimeffectively.effect.ThornsEffect.afterDamage(self, level, source, taken);
    }
}
