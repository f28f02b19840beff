// Stand-in for Minecraft's RandomizableContainer (intermediary class_8934): a container filled from a loot table when first opened.
package net.minecraft;

public interface class_8934 extends class_1263 {
    /** The loot table still to roll, or null. */
    class_2960 getLootTable();

    void setLootTable(class_2960 id);

    class_1937 method_10997();

    class_2338 method_11016();

    /**
     * Rolls the pending loot table (once) into the empty slots, with the opening player in the context.
     * Does nothing off the server or without a loot table.
     */
    default void method_54873(class_1657 player) {
        class_2960 id = getLootTable();
        if (id == null || !(method_10997() instanceof class_3218 level)) return;
        setLootTable(null);
        class_52 table = level.method_8503().lootTable(id);
        class_8567 lootParams = new class_8567.class_8568(level)
                .method_51874(class_181.field_24424, class_243.method_24953(method_11016()))
                .method_51877(class_181.field_1226, player)
                .method_51875(new class_176.class_177().method_781(class_181.field_24424).method_780(class_181.field_1226).method_782());
        class_47 context = new class_47.class_48(lootParams).method_309(java.util.Optional.empty());
        table.method_328(context, stack -> {
            for (int slot = 0; slot < method_5439(); slot++) {
                if (method_5438(slot).method_7960()) { method_5447(slot, stack); return; }
            }
        });
    }
}
