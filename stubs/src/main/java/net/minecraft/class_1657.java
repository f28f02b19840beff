// Stand-in for Minecraft's Player (intermediary class_1657): only what the mod uses.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    /** The menu the player has open (set when a menu opens; null when none is). */
    public class_1703 field_7512;
    /** Total experience points gained. */
    public int field_7495;
    /** Experience level and progress towards the next one (0..1). */
    public int field_7520;
    public float field_7510;
    private final class_1661 inventory;
    private SentOffers lastSentOffers;

    /** The last merchant offers sent to this player's client. */
    public record SentOffers(int containerId, class_1916 offers, int level, int xp, boolean showProgress,
            boolean canRestock) {}

    /** A null type means the player type. */
    protected class_1657(class_1299<? extends class_1657> type, class_1937 level) {
        super(type == null ? class_1299.field_6097 : type, level);
        this.inventory = new class_1661(this);
    }

    /** The player's default attributes. */
    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23721, 1.0)
                .method_26868(class_5134.field_23719, 0.1);
    }

    public class_1661 method_31548() { return inventory; }

    @Override
    public class_3419 method_5634() { return class_3419.field_15248; }

    /** Adds experience points, levelling up as the points fill each level. */
    public void method_7255(int amount) {
        field_7495 = Math.max(0, field_7495 + amount);
        field_7510 += (float) amount / method_7349();
        while (field_7510 >= 1.0f) {
            field_7510 = (field_7510 - 1.0f) * method_7349();
            field_7520++;
            field_7510 /= method_7349();
        }
        if (field_7510 < 0f) field_7510 = 0f;
    }

    /** Points needed to fill the current level. */
    public int method_7349() {
        if (field_7520 >= 30) return 112 + (field_7520 - 30) * 9;
        if (field_7520 >= 15) return 37 + (field_7520 - 15) * 5;
        return 7 + field_7520 * 2;
    }

    /** Plumbing: total experience points gained. */
    public int totalExperience() { return field_7495; }

    /** A player's hit lowers health with its own rule: nothing below zero damage, and a dead player takes none. */
    @Override
    protected void method_6074(class_3218 level, class_1282 source, float amount) {
        if (amount <= 0f || method_6032() <= 0f) return;
        method_6033(method_6032() - amount);
    }

    /** Drops a stack in front of the player as an item entity. */
    public class_1542 method_7328(class_1799 stack, boolean throwRandomly) {
        if (stack.method_7960() || !(method_73183() instanceof class_3218 level)) return null;
        class_243 look = method_5720();
        class_1542 item = new class_1542(level, method_23317(), method_33571().field_1351 - 0.3, method_23321(), stack);
        item.method_18800(look.field_1352 * 0.3, 0.1, look.field_1350 * 0.3);
        level.method_8649(item);
        return item;
    }

    /** Sends the merchant offers to the client; recorded as the last offers sent. */
    public void method_17354(int containerId, class_1916 offers, int level, int xp, boolean showProgress,
            boolean canRestock) {
        lastSentOffers = new SentOffers(containerId, offers, level, xp, showProgress, canRestock);
    }

    public SentOffers lastSentOffers() { return lastSentOffers; }
}
