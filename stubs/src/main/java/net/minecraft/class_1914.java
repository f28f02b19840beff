// Stand-in for Minecraft's MerchantOffer (intermediary class_1914): costs, result, uses and a special price.
package net.minecraft;

public class class_1914 {
    private final class_1799 baseCostA;
    private final class_1799 costB;
    private final class_1799 result;
    private final int maxUses;
    private int uses;
    private int specialPriceDiff;

    /** {@code costB} may be the empty stack. */
    public class_1914(class_1799 baseCostA, class_1799 costB, class_1799 result, int maxUses) {
        this.baseCostA = baseCostA; this.costB = costB; this.result = result; this.maxUses = maxUses;
    }

    /** The first cost as now priced: the base count plus the special price difference, at least 1. */
    public class_1799 method_19272() {
        return baseCostA.method_46651(Math.max(1, baseCostA.method_7947() + specialPriceDiff));
    }

    public class_1799 getCostB() { return costB; }
    public class_1799 method_8250() { return result; }

    public void method_8245(int add) { specialPriceDiff += add; }
    public int getSpecialPriceDiff() { return specialPriceDiff; }
    public void resetSpecialPriceDiff() { specialPriceDiff = 0; }

    public int method_8249() { return uses; }
    public void method_8244() { uses++; }
    public void method_19275() { uses = 0; }

    /** Whether the offer is in stock and the two payment stacks cover the costs (same items, enough of them). */
    public boolean satisfiedBy(class_1799 paymentA, class_1799 paymentB) {
        return uses < maxUses && covers(method_19272(), paymentA) && covers(costB, paymentB);
    }

    private static boolean covers(class_1799 cost, class_1799 payment) {
        return cost.method_7960() ? payment.method_7960() : payment.method_31574(cost.method_7909()) && payment.method_7947() >= cost.method_7947();
    }
}
