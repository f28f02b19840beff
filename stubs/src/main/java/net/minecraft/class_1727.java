// Stand-in for Minecraft's MerchantResultSlot (intermediary class_1727): taking the result carries out the trade.
package net.minecraft;

public class class_1727 extends class_1735 {
    private final class_1725 field_7860;
    private final class_1657 field_7857;
    private final class_1915 field_7858;

    public class_1727(class_1657 player, class_1915 merchant, class_1725 slots, int slot) {
        super(slots, slot);
        this.field_7857 = player; this.field_7858 = merchant; this.field_7860 = slots;
    }

    /** The trade (a result is only on offer with an active offer): the payments are taken, the active offer is used once, and the offer is checked again. */
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        class_1914 offer = field_7860.method_7642();
        pay(0, offer.method_19272());
        pay(1, offer.getCostB());
        offer.method_8244();
        field_7860.updateSellItem();
    }

    /** Plumbing for the trading player taking the result: returns the stack taken (empty when no trade is on). */
    public class_1799 takeResult() { return take(field_7857); }

    private void pay(int slot, class_1799 cost) {
        if (cost.method_7960()) return;
        class_1799 payment = field_7860.method_5438(slot);
        int left = payment.method_7947() - cost.method_7947();
        field_7860.method_5447(slot, left > 0 ? payment.method_46651(left) : class_1799.field_8037);
    }
}
