/*
 * Exposes a setter for field_5895 on class_1293, so other code can overwrite that int directly.
 */
package io.github.cylevex.trimeffectively.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(net.minecraft.class_1293.class)
public interface MobEffectInstanceAccessor {
    @Accessor("field_5895")
    void trimeffectively$setDuration(int duration);
}
