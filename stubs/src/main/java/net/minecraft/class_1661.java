// Stand-in for Minecraft's Inventory (intermediary class_1661): a player's 36 main slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 implements class_1263 {
    private final class_1799[] items = new class_1799[36];

    public class_1661() {
        Arrays.fill(items, class_1799.field_8037);
    }

    @Override public int method_5439() { return items.length; }

    @Override public class_1799 method_5438(int slot) { return items[slot]; }

    @Override public void method_5447(int slot, class_1799 stack) { items[slot] = stack; }

    /**
     * Adds the stack: first tops up stacks of the same item and components, then fills empty slots.
     * The given stack shrinks by what was taken; true when all of it fit.
     */
    public boolean method_7394(class_1799 stack) {
        for (class_1799 held : items) {
            if (!held.method_7960() && class_1799.method_31577(held, stack)) {
                int moved = Math.min(stack.method_7947(), held.method_7914() - held.method_7947());
                held.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < items.length && !stack.method_7960(); i++) {
            if (items[i].method_7960()) {
                int moved = Math.min(stack.method_7947(), stack.method_7914());
                items[i] = stack.method_46651(moved);
                stack.method_7934(moved);
            }
        }
        return stack.method_7960();
    }
}
