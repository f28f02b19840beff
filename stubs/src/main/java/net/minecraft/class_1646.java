// Stand-in for Minecraft's Villager (intermediary class_1646): a merchant mob with offers and a level.
package net.minecraft;

public class class_1646 extends class_1296 implements class_1915 {
    private final class_1916 offers = new class_1916();
    private final class_3850 data = new class_3850(1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 level) { super(type, level); }

    @Override public class_1916 method_8264() { return offers; }
    @Override public int method_19269() { return 0; }
    @Override public boolean method_19270() { return true; }
    @Override public boolean method_20708() { return true; }

    public class_3850 method_7231() { return data; }

    /** Sets this player's prices: the villager itself gives no discount, so every special price is reset. */
    public void method_19192(class_1657 player) {
        for (class_1914 offer : offers) offer.resetSpecialPriceDiff();
    }

    /**
     * Plumbing: a player starts trading; the prices are set for them, the merchant menu becomes the player's open
     * menu and a container for the trade is returned.
     */
    public class_1725 startTrading(class_1657 player) {
        method_19192(player);
        player.field_7512 = new class_1703(1) {};
        return new class_1725(this);
    }
}
