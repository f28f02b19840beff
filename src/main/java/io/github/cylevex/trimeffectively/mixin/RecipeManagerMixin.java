/*
 * At the head of the recipe manager's reload-apply method, swaps the recipe map argument for the
 * map that TreRecipes.hijack returns. The manager then carries on with that result instead of the
 * map it was given.
 */
package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.engine.TreRecipes;

import net.minecraft.class_10289;
import net.minecraft.class_1863;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Replaces the recipe map handed to the recipe manager on reload with the one {@link TreRecipes#hijack} builds.
 */
@Mixin(class_1863.class)
public abstract class RecipeManagerMixin {

    /**
     * Shadowed lookup field of the manager. It is passed to TreRecipes.hijack together with the
     * incoming map.
     */
    @Shadow
    @Final
    private class_7225.class_7874 field_54637;

    @ModifyVariable(
            method = "method_20705(Lnet/minecraft/class_10289;Lnet/minecraft/class_3300;Lnet/minecraft/class_3695;)V",
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_10289 trimeffectively$hijackTrimDuplication(class_10289 map) {
        return TreRecipes.hijack(map, field_54637);
    }
}
