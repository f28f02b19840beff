// Stand-in for Minecraft's LootTable (intermediary class_52): pools of weighted item entries, rolled into a consumer.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    public static final class_52 EMPTY = new class_52(List.of());

    /** A count: a constant, or uniform between min and max ({"min": a, "max": b}). */
    public record Count(float min, float max) {
        int roll(class_5819 random) {
            if (min >= max) return Math.round(min);
            return Math.round(min + random.method_43057() * (max - min));
        }

        static Count read(JsonElement json) {
            if (json.isJsonPrimitive()) { float value = json.getAsFloat(); return new Count(value, value); }
            JsonObject object = json.getAsJsonObject();
            return new Count(object.get("min").getAsFloat(), object.get("max").getAsFloat());
        }
    }

    /** An entry: an item (null for an empty entry), its weight, and its count. */
    public record Entry(class_6880<class_1792> item, int weight, Count count) {}

    /** A pool: how many times to pick, and the weighted entries to pick from. */
    public record Pool(Count rolls, List<Entry> entries) {}

    private final List<Pool> pools;

    public class_52(List<Pool> pools) { this.pools = List.copyOf(pools); }

    public List<Pool> pools() { return pools; }

    /** Rolls every pool and hands each stack it yields to {@code output}. */
    public void method_328(class_47 context, Consumer<class_1799> output) {
        class_5819 random = context.method_294();
        for (Pool pool : pools) {
            int total = pool.entries().stream().mapToInt(Entry::weight).sum();
            if (total <= 0) continue;
            int rolls = pool.rolls().roll(random);
            for (int i = 0; i < rolls; i++) {
                int pick = random.method_43048(total);
                for (Entry entry : pool.entries()) {
                    pick -= entry.weight();
                    if (pick >= 0) continue;
                    int count = entry.count().roll(random);
                    if (entry.item() != null && count > 0) output.accept(new class_1799(entry.item()).method_46651(count));
                    break;
                }
            }
        }
    }

    /**
     * Reads a loot table file: {"pools": [{"rolls": n, "entries": [{"type": "minecraft:item", "name": id,
     * "weight": w, "functions": [{"function": "minecraft:set_count", "count": n}]}]}]}; "minecraft:empty"
     * entries yield nothing. Throws on a bad file.
     */
    public static class_52 decode(class_2960 id, JsonElement json, class_7225.class_7874 registries) {
        List<Pool> pools = new ArrayList<>();
        JsonObject root = json.getAsJsonObject();
        if (root.has("pools")) {
            for (JsonElement poolJson : root.getAsJsonArray("pools")) {
                JsonObject pool = poolJson.getAsJsonObject();
                List<Entry> entries = new ArrayList<>();
                for (JsonElement entryJson : pool.getAsJsonArray("entries")) entries.add(entry(entryJson.getAsJsonObject()));
                pools.add(new Pool(pool.has("rolls") ? Count.read(pool.get("rolls")) : new Count(1, 1), entries));
            }
        }
        return new class_52(pools);
    }

    private static Entry entry(JsonObject json) {
        String type = json.get("type").getAsString();
        int weight = json.has("weight") ? json.get("weight").getAsInt() : 1;
        if (type.equals("minecraft:empty") || type.equals("empty")) return new Entry(null, weight, new Count(0, 0));
        if (!type.equals("minecraft:item") && !type.equals("item")) throw new IllegalArgumentException("Unsupported loot entry type: " + type);
        String name = json.get("name").getAsString();
        class_6880<class_1792> item = class_7923.field_41178.method_10223(class_2960.field_25139
                .parse(com.mojang.serialization.JsonOps.INSTANCE, json.get("name")).getOrThrow(IllegalArgumentException::new))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item: " + name));
        Count count = new Count(1, 1);
        if (json.has("functions")) {
            for (JsonElement functionJson : json.getAsJsonArray("functions")) {
                JsonObject function = functionJson.getAsJsonObject();
                String kind = function.get("function").getAsString();
                if (!kind.equals("minecraft:set_count") && !kind.equals("set_count")) throw new IllegalArgumentException("Unsupported loot function: " + kind);
                count = Count.read(function.get("count"));
            }
        }
        return new Entry(item, weight, count);
    }
}
