// Stand-in for Minecraft's Mob (intermediary class_1308): only what the mod uses.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 level) { super(type, level); }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    /** Nearest living player within {@code range} blocks in the same server level that passes {@code accept}, or null. */
    protected class_1657 nearestPlayer(double range, Predicate<class_1657> accept) {
        if (!(method_73183() instanceof class_3218 level)) return null;
        class_1657 best = null;
        double bestSq = range * range;
        for (class_1297 e : level.method_27909()) {
            if (!(e instanceof class_1657 p) || p.method_31481() || p.method_6032() <= 0f || !accept.test(p)) continue;
            double d = method_5858(p);
            if (d <= bestSq) {
                bestSq = d;
                best = p;
            }
        }
        return best;
    }
}
