/*
 * Finds the trim recipe, among the server's loaded recipes, whose pattern has the same registry
 * key as the given pattern. It returns a new stack of the first item that recipe's template
 * ingredient allows. A pattern holder with no key, no matching recipe, or a recipe with no
 * template all give the empty stack.
 */
package io.github.cylevex.trimeffectively.recipe;

import io.github.cylevex.trimeffectively.mixin.SmithingTrimRecipeAccessor;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_8056;
import net.minecraft.class_8062;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

/**
 * Resolves a trim <em>pattern</em> back to its smithing template item.
 */
public final class TrimTemplates {
    private TrimTemplates() {
    }

    /**
     * The template of the first trim recipe using {@code pattern}, or empty if none.
     */
    public static class_1799 forPattern(MinecraftServer server, class_6880<class_8056> pattern) {
        Optional<class_5321<class_8056>> key = pattern.method_40230();
        if (key.isEmpty()) {
            return class_1799.field_8037;
        }
        for (class_8786<?> holder : server.method_3772().method_8126()) {
            if (holder.comp_1933() instanceof class_8062 trim) {
                // Both sides are Optional keys, so equals compares registry keys, not holder
                // identity. The loop returns on the first match in iteration order.
                if (((SmithingTrimRecipeAccessor) trim).trimeffectively$pattern().method_40230().equals(key)) {
                    return trim.method_64722()
                            .flatMap(ingredient -> ingredient.method_8105().findFirst())
                            .map(class_1799::new)
                            .orElse(class_1799.field_8037);
                }
            }
        }
        return class_1799.field_8037;
    }
}
