// Stand-in for Minecraft's PotionBrewing (intermediary class_1845): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class class_1845 {
    /** One brewing mix: a potion plus an ingredient item gives another potion. */
    private record Mix(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {}

    private final List<Mix> mixes;

    private class_1845(List<Mix> mixes) { this.mixes = mixes; }

    /** The brewing table with the mixes {@link #method_59699} adds. */
    public static class_1845 method_59701() {
        class_9665 builder = new class_9665();
        method_59699(builder);
        return new class_1845(builder.mixes);
    }

    /** Adds the vanilla mixes (none of which anything here brews; the mod adds its own at the end). */
    public static void method_59699(class_9665 builder) {}

    /** The potion brewing {@code from} with {@code ingredient} makes, if any mix matches. */
    public Optional<class_6880<class_1842>> output(class_6880<class_1842> from, class_1792 ingredient) {
        return mixes.stream().filter(m -> m.from().equals(from) && m.ingredient() == ingredient).map(Mix::to).findFirst();
    }

    /** Collects brewing mixes. */
    public static class class_9665 {
        private final List<Mix> mixes = new ArrayList<>();

        public void method_59705(class_6880<class_1842> from, class_1792 ingredient, class_6880<class_1842> to) {
            mixes.add(new Mix(from, ingredient, to));
        }
    }
}
