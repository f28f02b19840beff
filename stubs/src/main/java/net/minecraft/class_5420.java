// Stand-in for Minecraft's PiglinBruteAi (intermediary class_5420): only what the mod uses.
package net.minecraft;

import java.util.Optional;

public class class_5420 {
    /** The nearest living player within 16 blocks. */
    public static Optional<? extends class_1309> method_30247(class_3218 level, class_5418 brute) {
        return Optional.ofNullable(brute.nearestPlayer(16.0, p -> true));
    }

    /** A valid target is alive, in the brute's level and within 16 blocks. */
    public static boolean method_30248(class_3218 level, class_5418 brute, class_1309 target) {
        return !target.method_31481() && target.method_6032() > 0f
                && target.method_73183() == level && brute.method_5858(target) <= 16.0 * 16.0;
    }
}
