// Stand-in for Minecraft's Mob (intermediary class_1308): only what the mod uses.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 level) { super(type, level); }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    /** Mob attributes: the living ones plus follow range and attack damage. */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26867(class_5134.field_23717).method_26867(class_5134.field_23721);
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (target != null && (target.method_31481() || target.method_6032() <= 0f)) target = null;
    }

    /** Nearest player within {@code range} blocks in the same server level that passes {@code accept}, or null. */
    protected class_1657 nearestPlayer(double range, java.util.function.Predicate<class_1657> accept) {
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
