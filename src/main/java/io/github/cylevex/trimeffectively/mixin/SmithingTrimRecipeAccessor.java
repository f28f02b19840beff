/*
 * Mixin accessor interface: casting a trim recipe instance to it exposes the private pattern field
 * through trimeffectively$pattern.
 */
package io.github.cylevex.trimeffectively.mixin;

import net.minecraft.class_6880;
import net.minecraft.class_8056;
import net.minecraft.class_8062;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

// Reads the trim recipe's private pattern holder.
@Mixin(class_8062.class)
public interface SmithingTrimRecipeAccessor {
    @Accessor("field_56321")
    class_6880<class_8056> trimeffectively$pattern();
}
