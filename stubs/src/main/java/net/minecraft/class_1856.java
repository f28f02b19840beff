// Stand-in for Minecraft's Ingredient (intermediary class_1856): a set of items, given directly or by a tag.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Stream;

public final class class_1856 {
    /** Recipe JSON form: {@code "minecraft:item"}, {@code "#minecraft:tag"} or a list of item ids. */
    public static final Codec<class_1856> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<class_1856, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<String> single = ops.getStringValue(input);
            if (single.isSuccess()) return fromString(single.result().orElseThrow()).map(i -> Pair.of(i, input));
            return Codec.STRING.listOf().parse(ops, input).flatMap(ids -> {
                List<class_6880<class_1792>> holders = new ArrayList<>();
                for (String id : ids) {
                    DataResult<class_6880<class_1792>> holder = item(id);
                    if (holder.isError()) return DataResult.<class_1856>error(holder.error().get().messageSupplier());
                    holders.add(holder.result().orElseThrow());
                }
                return DataResult.success(new class_1856(List.copyOf(holders), null));
            }).map(i -> Pair.of(i, input));
        }

        @Override
        public <T> DataResult<T> encode(class_1856 value, DynamicOps<T> ops, T prefix) {
            if (value.tag != null) return DataResult.success(ops.createString("#" + value.tag.comp_327()));
            return DataResult.success(ops.createList(value.method_8105()
                    .map(h -> ops.createString(h.method_40230().map(k -> k.method_29177().toString()).orElse("minecraft:air")))));
        }
    };

    /** Items listed directly, or null for a tag ingredient. */
    private final List<class_6880<class_1792>> items;
    /** The tag, or null for an item list. */
    private final class_6862<class_1792> tag;
    /** The tag's members when it was built from a holder set. */
    private final class_6885<class_1792> tagMembers;

    private class_1856(List<class_6880<class_1792>> items, class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
        this.tagMembers = null;
    }

    private class_1856(class_6885<class_1792> set) {
        this.items = null;
        this.tag = set instanceof class_6885.class_6888<class_1792> named ? named.method_40251() : null;
        this.tagMembers = set;
    }

    public static class_1856 method_8101(class_1935... items) {
        List<class_6880<class_1792>> holders = new ArrayList<>();
        for (class_1935 item : items) holders.add(class_7923.field_41178.method_47983(item.method_8389()));
        return new class_1856(List.copyOf(holders), null);
    }

    public static class_1856 method_8106(class_6885<class_1792> set) { return new class_1856(set); }

    public static class_1856 method_26964(Stream<class_1799> stacks) {
        return new class_1856(stacks.filter(s -> !s.method_7960()).map(s -> class_7923.field_41178.method_47983(s.method_7909())).distinct().toList(), null);
    }

    /** The items of this ingredient (a tag is read when asked). */
    public Stream<class_6880<class_1792>> method_8105() {
        if (items != null) return items.stream();
        if (tagMembers != null) return tagMembers.method_40239();
        return class_7923.field_41178.method_46733(tag).map(class_6885::method_40239).orElse(Stream.empty());
    }

    public boolean method_8093(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        return method_8105().anyMatch(holder -> stack.method_31574(holder.comp_349()));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof class_1856 other)) return false;
        if (items != null || other.items != null) return Objects.equals(items, other.items);
        if (tag != null || other.tag != null) return Objects.equals(tag, other.tag);
        return Objects.equals(method_8105().toList(), other.method_8105().toList());
    }

    @Override
    public int hashCode() { return items != null ? items.hashCode() : tag != null ? tag.hashCode() : 0; }

    @Override
    public String toString() { return tag != null ? "Ingredient[#" + tag.comp_327() + "]" : "Ingredient" + method_8105().toList(); }

    private static DataResult<class_1856> fromString(String text) {
        if (text.startsWith("#")) {
            return class_2960.field_25139.parse(JsonOps.INSTANCE, new com.google.gson.JsonPrimitive(text.substring(1)))
                    .map(id -> new class_1856(null, new class_6862<>(class_7924.field_41197, id)));
        }
        return item(text).map(h -> new class_1856(List.of(h), null));
    }

    private static DataResult<class_6880<class_1792>> item(String text) {
        return class_2960.field_25139.parse(JsonOps.INSTANCE, new com.google.gson.JsonPrimitive(text)).flatMap(id -> {
            Optional<? extends class_6880<class_1792>> holder = class_7923.field_41178.method_10223(id);
            return holder.isPresent() ? DataResult.success((class_6880<class_1792>) holder.get())
                    : DataResult.<class_6880<class_1792>>error(() -> "Unknown item: " + id);
        });
    }
}
