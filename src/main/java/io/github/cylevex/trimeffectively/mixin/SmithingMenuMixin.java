package io.github.cylevex.trimeffectively.mixin;

import io.github.cylevex.trimeffectively.engine.TrimStamp;
import io.github.cylevex.trimeffectively.recipe.TrimTemplates;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_4862;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Both hooks run at HEAD, before the original take logic, so the input slots are read as they were
 * before the take.
 */
@Mixin(class_4862.class)
public class SmithingMenuMixin {

    /**
     * Reconcile the trim stamp on the forged item when it is taken.
     */
    @Inject(method = "method_24923", at = @At("HEAD"))
    private void trimeffectively$stampForgedItem(class_1657 player, class_1799 taken, CallbackInfo ci) {
        // Runs on every take, whatever the inputs were.
        TrimStamp.reconcile(taken);
    }

    /**
     * When the addition is {@code field_8674} and the taken result carries no trim, give the player a
     * template for the trim pattern the base had, dropping it if the inventory is full. Server side only.
     */
    @Inject(method = "method_24923", at = @At("HEAD"))
    private void trimeffectively$returnStrippedTemplate(class_1657 player, class_1799 takenStack, CallbackInfo ci) {
        // Templates are only given out on the server; anywhere else the hook stops here.
        if (!(player.method_73183() instanceof class_3218 world)) return;
        class_4862 menu = (class_4862) (Object) this;
        class_1799 base = menu.method_7611(1).method_7677();
        class_1799 addition = menu.method_7611(2).method_7677();
        // Continue only when the addition is field_8674 and the taken result carries no trim.
        if (!addition.method_31574(class_1802.field_8674) || takenStack.method_57826(class_9334.field_49607)) return;
        class_8053 trim = base.method_58694(class_9334.field_49607);
        // A base without a trim has no pattern to return.
        if (trim == null) return;
        class_1799 template = TrimTemplates.forPattern(world.method_8503(), trim.comp_3180());
        // An empty stack means there is no template for that pattern, so nothing is given.
        if (template.method_7960()) return;
        // If the inventory cannot take the template, it is dropped for the player instead.
        if (!player.method_31548().method_7394(template)) {
            player.method_7328(template, false);
        }
    }
}
