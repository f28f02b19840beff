// Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): 27 slots, filled from a loot table on first open.
package net.minecraft;

import java.util.Arrays;

public class class_2595 extends class_2586 implements class_8934 {
    private final class_1799[] items = new class_1799[27];
    private class_2960 lootTable;

    /** A chest whose contents come from {@code lootTable} when first opened. */
    public class_2595(class_1937 level, class_2338 pos, class_2960 lootTable) {
        super(level, pos);
        Arrays.fill(items, class_1799.field_8037);
        this.lootTable = lootTable;
    }

    @Override public class_2960 getLootTable() { return lootTable; }
    @Override public void setLootTable(class_2960 id) { this.lootTable = id; }

    @Override public int method_5439() { return items.length; }
    @Override public class_1799 method_5438(int slot) { return items[slot]; }
    @Override public void method_5447(int slot, class_1799 stack) { items[slot] = stack; }

    /** Plumbing: a player opens the chest; a pending loot table is rolled into it first. */
    public void open(class_1657 player) { method_54873(player); }
}
