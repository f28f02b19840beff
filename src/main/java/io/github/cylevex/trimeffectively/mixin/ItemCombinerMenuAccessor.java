/*
 * Exposes the player, input slots and result slots of class_4861 so AnvilMenuMixin can read both
 * anvil inputs and the result.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(net.minecraft.class_4861.class)
public interface ItemCombinerMenuAccessor {
    @Accessor("field_22482")
    net.minecraft.class_1657 getPlayer();

    @Accessor("field_22480")
    net.minecraft.class_1263 getInputSlots();

    @Accessor("field_22479")
    net.minecraft.class_1731 getResultSlots();
}
