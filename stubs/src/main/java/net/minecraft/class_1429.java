// Stand-in for Minecraft's Animal (intermediary class_1429): only what the mod uses.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {
    /** Ticks of love left (fed animals look for a partner while in love). */
    private int inLove;
    private UUID loveCause;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 level) { super(type, level); }

    @Override
    protected int experienceReward() { return 1 + method_59922().method_43048(3); }

    /** Puts the animal in love for 600 ticks, remembering the player who fed it. */
    public void method_6480(class_1657 player) {
        inLove = 600;
        loveCause = player == null ? null : player.method_5667();
    }

    public boolean method_6479() { return inLove > 0; }

    public void method_6477() { inLove = 0; }

    /** The server player who caused the love, if still in this level. */
    public class_3222 method_6478() {
        if (loveCause == null || !(method_73183() instanceof class_3218 level)) return null;
        for (class_1297 e : level.method_27909()) {
            if (e instanceof class_3222 player && loveCause.equals(player.method_5667())) return player;
        }
        return null;
    }

    /** An adult can be fed into love when off cooldown. */
    public boolean method_6482() { return method_5618() == 0 && inLove <= 0; }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** Breeds with {@code partner}: makes the child, finishes the breeding and adds the child to the level. */
    public void method_24650(class_3218 level, class_1429 partner) {
        class_1296 child = method_5613(level, partner);
        if (child == null) return;
        child.method_5614(-24000);
        child.method_5814(method_23317(), method_23318(), method_23321());
        method_49794(level, partner, child);
        level.method_8649(child);
    }

    /**
     * Finishes a breeding: both parents get a 6000-tick cooldown and leave love; the player who caused it gets
     * 1 to 7 experience points (experience orbs are not modelled).
     */
    public void method_49794(class_3218 level, class_1429 partner, class_1296 child) {
        class_3222 cause = method_6478();
        if (cause == null) cause = partner.method_6478();
        method_5614(6000);
        partner.method_5614(6000);
        method_6477();
        partner.method_6477();
        if (cause != null) cause.method_7255(1 + method_59922().method_43048(7));
    }

    /** Counts love down and breeds with an in-love partner of the same kind within 8 blocks. */
    @Override
    public void method_6007() {
        super.method_6007();
        if (inLove > 0) inLove--;
        if (inLove <= 0 || method_6109() || !(method_73183() instanceof class_3218 level)) return;
        for (class_1297 e : level.method_27909()) {
            if (e instanceof class_1429 other && !other.method_31481() && method_6474(other)
                    && method_5858(other) <= 64.0) {
                method_24650(level, other);
                return;
            }
        }
    }
}
