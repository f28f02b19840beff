// Stand-in for Minecraft's Ingredient (intermediary class_1856): a set of items, given directly or by a tag.
package net.minecraft;

import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.util.List;
import java.util.stream.Stream;

/**
 * Reads items and tags from the global item registry with plain JSON ops, while the game's
 * Ingredient codec resolves them through the registries the recipes are loaded with.
 */
public final class class_1856 {
    /** An item, written as its id. */
    static final Codec<class_6880<class_1792>> ITEM = holderCodec(class_7923.field_41178);

    /** Recipe JSON form: {@code "minecraft:item"}, {@code "#minecraft:tag"} or a list of item ids. */
    public static final Codec<class_1856> CODEC = Codec.either(Codec.STRING, ITEM.listOf()).comapFlatMap(
            either -> either.map(class_1856::fromString, items -> DataResult.success(of(items))),
            ingredient -> ingredient.items instanceof class_6885.class_6888<class_1792> tag
                    ? Either.left("#" + tag.method_40251().comp_327()) : Either.right(ingredient.method_8105().toList()));

    /** The items: a tag's members or a direct list. */
    private final class_6885<class_1792> items;

    private class_1856(class_6885<class_1792> items) { this.items = items; }

    private static class_1856 of(List<class_6880<class_1792>> items) { return new class_1856(items::stream); }

    public static class_1856 method_8101(class_1935... items) {
        return of(Stream.of(items).map(item -> class_7923.field_41178.method_47983(item.method_8389())).toList());
    }

    public static class_1856 method_8106(class_6885<class_1792> set) { return new class_1856(set); }

    public static class_1856 method_26964(Stream<class_1799> stacks) {
        return of(stacks.filter(s -> !s.method_7960()).map(s -> class_7923.field_41178.method_47983(s.method_7909())).distinct().toList());
    }

    public Stream<class_6880<class_1792>> method_8105() { return items.method_40239(); }

    public boolean method_8093(class_1799 stack) {
        return !stack.method_7960() && method_8105().anyMatch(holder -> stack.method_31574(holder.comp_349()));
    }

    /** Ingredients are equal when they list the same items. */
    @Override
    public boolean equals(Object o) { return o instanceof class_1856 other && method_8105().toList().equals(other.method_8105().toList()); }

    /**
     * Equality and hash follow the listed items, so a tag and a direct list with the same members
     * are equal, while the game compares the tag and direct sets as given.
     */
    @Override
    public int hashCode() { return method_8105().toList().hashCode(); }

    /** A registry entry, written as its id. */
    static <T> Codec<class_6880<T>> holderCodec(class_2378<T> registry) {
        return class_2960.field_25139.comapFlatMap(
                id -> registry.method_10223(id).map(DataResult::success)
                        .orElseGet(() -> DataResult.error(() -> "Unknown " + registry.method_30517().method_29177().method_12832() + ": " + id)),
                holder -> holder.method_40230().orElseThrow().method_29177());
    }

    private static DataResult<class_1856> fromString(String text) {
        if (!text.startsWith("#")) return ITEM.parse(JsonOps.INSTANCE, new JsonPrimitive(text)).map(item -> of(List.of(item)));
        class_6862<class_1792> tag = new class_6862<>(class_7924.field_41197, class_2960.method_60654(text.substring(1)));
        return class_7923.field_41178.method_46733(tag).map(set -> DataResult.success(new class_1856(set)))
                .orElseGet(() -> DataResult.error(() -> "Unknown item tag: " + tag.comp_327()));
    }
}
