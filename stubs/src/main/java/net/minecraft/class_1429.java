// Stand-in for Minecraft's Animal (intermediary class_1429): only what the mod uses.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1296 {
    /** The player who fed this animal into love. */
    private UUID loveCause;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 level) { super(type, level); }

    /** Puts the animal in love, remembering the player who fed it. */
    public void method_6480(class_1657 player) { loveCause = player == null ? null : player.method_5667(); }

    /** The server player who caused the love, if still in this level. */
    public class_3222 method_6478() {
        if (loveCause == null || !(method_73183() instanceof class_3218 level)) return null;
        for (class_1297 e : level.method_27909()) {
            if (e instanceof class_3222 player && loveCause.equals(player.method_5667())) return player;
        }
        return null;
    }

    /**
     * Finishes a breeding: both parents get a 6000-tick cooldown; the player who caused it gets
     * 1 to 7 experience points (experience orbs are not modelled).
     */
    public void method_49794(class_3218 level, class_1429 partner, class_1296 child) {
        class_3222 cause = method_6478();
        if (cause == null) cause = partner.method_6478();
        method_5614(6000);
        partner.method_5614(6000);
        if (cause != null) cause.method_7255(1 + method_59922().method_43048(7));
    }
}
