// Stand-in for Minecraft's Slot (intermediary class_1735): one slot of a container, as a menu shows it.
package net.minecraft;

public class class_1735 {
    private final class_1263 container;
    private final int containerSlot;

    public class_1735(class_1263 container, int containerSlot) { this.container = container; this.containerSlot = containerSlot; }

    public class_1799 method_7677() { return container.method_5438(containerSlot); }

    public void set(class_1799 stack) { container.method_5447(containerSlot, stack); }

    /** Called after a player took {@code stack} out of this slot. */
    public void method_7667(class_1657 player, class_1799 stack) {}

    /** Plumbing for a player taking this slot's stack: empties the slot, runs the take, returns the stack (empty when there was none). */
    public class_1799 take(class_1657 player) {
        class_1799 stack = method_7677();
        if (stack.method_7960()) return class_1799.field_8037;
        set(class_1799.field_8037);
        method_7667(player, stack);
        return stack;
    }
}
