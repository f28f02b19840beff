// Stand-in for Minecraft's AnvilMenu (intermediary class_1706): combines two stacks of the same item.
package net.minecraft;

public class class_1706 extends class_4861 {
    /** Slots: 0 left input, 1 right input, 2 result. */
    public class_1706(int containerId, class_1657 player) { super(containerId, player, 2); }

    /**
     * Two stacks of the same item merge into one item whose repair cost is {@code max(cost0, cost1) * 2 + 1};
     * any other pair gives no result.
     */
    @Override
    public void method_24928() {
        class_1799 first = field_22480.method_5438(0);
        class_1799 second = field_22480.method_5438(1);
        if (first.method_7960() || second.method_7960() || !second.method_31574(first.method_7909())) {
            field_22479.method_5447(0, class_1799.field_8037);
            return;
        }
        class_1799 result = first.method_46651(1);
        int cost = Math.max(first.method_58695(class_9334.field_49639, 0), second.method_58695(class_9334.field_49639, 0));
        result.method_57379(class_9334.field_49639, cost * 2 + 1);
        field_22479.method_5447(0, result);
    }

    /** Uses up the left stack and one of the right one. */
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        field_22480.method_5447(0, class_1799.field_8037);
        shrinkInput(1);
    }
}
