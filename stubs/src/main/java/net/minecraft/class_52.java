// Stand-in for Minecraft's LootTable (intermediary class_52): pools of item entries, rolled into a consumer.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    public static final class_52 EMPTY = new class_52(List.of());

    /** A pool's entries: [{"type": "minecraft:item", "name": id}, ...]. */
    private static final Codec<List<class_6880<class_1792>>> ENTRIES = class_1856.ITEM.fieldOf("name").codec().listOf();

    /** A pool: how many times to pick, and the entries to pick from. */
    private record Pool(int rolls, List<class_6880<class_1792>> entries) {}

    private final List<Pool> pools;

    private class_52(List<Pool> pools) { this.pools = pools; }

    /** Rolls every pool and hands each stack it yields to {@code output}. */
    public void method_328(class_47 context, Consumer<class_1799> output) {
        for (Pool pool : pools) {
            for (int i = 0; i < pool.rolls(); i++) {
                output.accept(new class_1799(pool.entries().get(context.method_294().method_43048(pool.entries().size()))));
            }
        }
    }

    /** Reads a loot table file: {"pools": [{"rolls": n, "entries": [...]}]}. Throws on a bad file. */
    public static class_52 decode(class_2960 id, JsonElement json, class_7225.class_7874 registries) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement poolJson : json.getAsJsonObject().getAsJsonArray("pools")) {
            JsonObject pool = poolJson.getAsJsonObject();
            pools.add(new Pool(pool.get("rolls").getAsInt(), ENTRIES.parse(JsonOps.INSTANCE, pool.get("entries")).getOrThrow(IllegalArgumentException::new)));
        }
        return new class_52(pools);
    }
}
