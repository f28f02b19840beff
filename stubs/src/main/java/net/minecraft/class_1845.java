// Stand-in for Minecraft's PotionBrewing (intermediary class_1845): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1845 {
    /** One brewing mix: a potion plus an ingredient item gives another potion. */
    public record Mix(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {}

    private final List<Mix> mixes;

    private class_1845(List<Mix> mixes) { this.mixes = List.copyOf(mixes); }

    /** The brewing table with the vanilla mixes (and whatever is hooked onto {@link #method_59699}). */
    public static class_1845 method_59701() {
        class_9665 builder = new class_9665();
        method_59699(builder);
        return builder.build();
    }

    /** Adds the vanilla mixes. */
    public static void method_59699(class_9665 builder) {
        builder.method_59705(class_1847.field_8991, class_1802.field_8790, class_1847.field_8999);
    }

    public List<Mix> mixes() { return mixes; }

    /** The potion brewing {@code from} with {@code ingredient} makes, if any mix matches. */
    public Optional<class_6880<class_1842>> output(class_6880<class_1842> from, class_1792 ingredient) {
        for (Mix mix : mixes) {
            if (mix.from().equals(from) && mix.ingredient() == ingredient) return Optional.of(mix.to());
        }
        return Optional.empty();
    }

    /** Collects brewing mixes. */
    public static class class_9665 {
        private final List<Mix> mixes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
            mixes.add(new Mix(from, ingredient, to));
        }

        public class_1845 build() { return new class_1845(mixes); }
    }
}
