// Stand-in for Minecraft's MerchantContainer (intermediary class_1725): two payment slots and the result slot.
package net.minecraft;

public class class_1725 implements class_1263 {
    private final class_1915 merchant;
    private final class_1799[] items = {class_1799.field_8037, class_1799.field_8037, class_1799.field_8037};
    private int selectionHint;
    private class_1914 activeOffer;

    public class_1725(class_1915 merchant) { this.merchant = merchant; }

    public int method_5439() { return items.length; }

    public class_1799 method_5438(int slot) { return items[slot]; }

    /** Setting a payment slot (0 or 1) re-checks which offer is on. */
    public void method_5447(int slot, class_1799 stack) {
        items[slot] = stack;
        if (slot != 2) updateSellItem();
    }

    /** Chooses the offer the payments are checked against. */
    public void setSelectionHint(int index) {
        selectionHint = index;
        updateSellItem();
    }

    /** The selected offer when the payments cover it, else none; the result slot shows its result. */
    public void updateSellItem() {
        class_1916 offers = merchant.method_8264();
        class_1914 offer = selectionHint < offers.size() ? offers.get(selectionHint) : null;
        activeOffer = offer != null && offer.satisfiedBy(items[0], items[1]) ? offer : null;
        items[2] = activeOffer == null ? class_1799.field_8037 : activeOffer.method_8250().method_7972();
    }

    public class_1914 method_7642() { return activeOffer; }
}
