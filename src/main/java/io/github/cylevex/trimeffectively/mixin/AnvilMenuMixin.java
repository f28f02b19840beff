package io.github.cylevex.trimeffectively.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Keep repair cost: when either anvil input is stamped with keep_repair_cost,
 * the result gets the higher of the two inputs' repair costs instead of an
 * escalated one.
 */
@Mixin(class_1706.class)
public abstract class AnvilMenuMixin {

    /**
     * Checked on both input stacks through TrimStamp.flag. One flagged input is enough.
     */
    private static final String PROPERTY = "keep_repair_cost";

    /**
     * Runs at RETURN, after method_24928 has built the result, so the cost written here replaces
     * the one stored there.
     */
    @Inject(method = "method_24928", at = @At("RETURN"))
    private void trimeffectively$keepRepairCost(org.spongepowered.asm.mixin.injection.callback.CallbackInfo ci) {
        ItemCombinerMenuAccessor accessor = (ItemCombinerMenuAccessor) (Object) this;
        class_1657 player = accessor.getPlayer();
        class_1799 result = accessor.getResultSlots().method_5438(0);
        // With an empty result or no player, nothing is on offer, so no cost is pinned.
        if (player == null || result == null || result.method_7960()) {
            return; // no offer
        }
        class_1799 first = accessor.getInputSlots().method_5438(0);
        class_1799 second = accessor.getInputSlots().method_5438(1);
        boolean involved = io.github.cylevex.trimeffectively.engine.TrimStamp.flag(first, PROPERTY)
                || io.github.cylevex.trimeffectively.engine.TrimStamp.flag(second, PROPERTY);
        if (!involved) {
            return;
        }
        // Pin the result's repair cost to the higher input cost.
        int prior = Math.max(repairCost(first), repairCost(second));
        // Example: inputs costing 3 and 5 pin the result at 5, even if method_24928 stored 11.
        int increased = result.method_58695(net.minecraft.class_9334.field_49639, 0);
        if (increased != prior) {
            result.method_57379(net.minecraft.class_9334.field_49639, prior);
        }
    }

    @Unique
    private static int repairCost(class_1799 stack) {
        // A null or empty stack counts as cost 0, so a single real input keeps its own cost.
        return stack == null || stack.method_7960() ? 0
                : stack.method_58695(net.minecraft.class_9334.field_49639, 0);
    }
}
