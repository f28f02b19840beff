// Stand-in for Minecraft's SmithingRecipe (intermediary class_8059): template, base and addition ingredients.
package net.minecraft;

import java.util.Optional;

public interface class_8059 extends class_1860<class_9697> {
    Optional<class_1856> method_64722();
    class_1856 method_64723();
    Optional<class_1856> method_64724();
    @Override class_1865<? extends class_8059> method_8119();

    /** Each slot fits its ingredient; an absent ingredient wants an empty slot. */
    default boolean method_61702(class_9697 input, class_1937 level) {
        return fits(method_64722(), input.comp_2677()) && method_64723().method_8093(input.comp_2678())
                && fits(method_64724(), input.comp_2679());
    }

    private static boolean fits(Optional<class_1856> ingredient, class_1799 stack) {
        return ingredient.map(i -> i.method_8093(stack)).orElse(stack.method_7960());
    }
}
