// Stand-in for Minecraft's ShapedRecipe (intermediary class_1869): a crafting grid pattern and its result.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

public class class_1869 implements class_1860<class_9694> {
    /** A result stack: {"id": "...", "count": n}, count defaulting to 1. */
    public static final Codec<class_1799> RESULT = new MapCodec<class_1799>() {
        private final MapCodec<class_2960> id = class_2960.field_25139.fieldOf("id");
        private final MapCodec<Integer> count = Codec.INT.optionalFieldOf("count", 1);

        @Override
        public <T> DataResult<class_1799> decode(DynamicOps<T> ops, MapLike<T> input) {
            return id.decode(ops, input).flatMap(i -> count.decode(ops, input).flatMap(n -> {
                Optional<? extends class_6880<class_1792>> item = class_7923.field_41178.method_10223(i);
                if (item.isEmpty()) return DataResult.<class_1799>error(() -> "Unknown item: " + i);
                if (n < 1 || n > 99) return DataResult.<class_1799>error(() -> "Invalid count " + n);
                return DataResult.success(new class_1799((class_6880<class_1792>) item.get()).method_46651(n));
            }));
        }

        @Override
        public <T> RecordBuilder<T> encode(class_1799 stack, DynamicOps<T> ops, RecordBuilder<T> builder) {
            class_7923.field_41178.method_47983(stack.method_7909()).method_40230().ifPresent(k -> id.encode(k.method_29177(), ops, builder));
            return count.encode(stack.method_7947(), ops, builder);
        }
    }.codec();

    /** The recipe file form (type "minecraft:crafting_shaped"): group, category, pattern, key, result, show_notification. */
    public static final MapCodec<class_1869> CODEC = new MapCodec<>() {
        private final MapCodec<String> group = Codec.STRING.optionalFieldOf("group", "");
        private final MapCodec<String> category = Codec.STRING.optionalFieldOf("category", "misc");
        private final MapCodec<List<String>> pattern = Codec.STRING.listOf().fieldOf("pattern");
        private final MapCodec<Map<String, class_1856>> key = Codec.unboundedMap(Codec.STRING, class_1856.CODEC).fieldOf("key");
        private final MapCodec<class_1799> result = RESULT.fieldOf("result");
        private final MapCodec<Boolean> notification = Codec.BOOL.optionalFieldOf("show_notification", true);

        @Override
        public <T> DataResult<class_1869> decode(DynamicOps<T> ops, MapLike<T> input) {
            return group.decode(ops, input).flatMap(g -> category.decode(ops, input).flatMap(c -> {
                class_7710 cat;
                try { cat = class_7710.valueOf(c.toUpperCase(Locale.ROOT)); }
                catch (IllegalArgumentException e) { return DataResult.error(() -> "Unknown category: " + c); }
                return pattern.decode(ops, input).flatMap(rows -> key.decode(ops, input).flatMap(k -> {
                    Map<Character, class_1856> chars = new HashMap<>();
                    for (var e : k.entrySet()) {
                        if (e.getKey().length() != 1) return DataResult.<class_1869>error(() -> "Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
                        if (e.getKey().equals(" ")) return DataResult.<class_1869>error(() -> "Invalid key entry: ' ' is a reserved symbol.");
                        chars.put(e.getKey().charAt(0), e.getValue());
                    }
                    class_8957 grid;
                    try { grid = class_8957.method_55085(chars, rows); }
                    catch (IllegalArgumentException e) { return DataResult.<class_1869>error(e::getMessage); }
                    return result.decode(ops, input).flatMap(r -> notification.decode(ops, input)
                            .map(n -> new class_1869(g, cat, grid, r, n)));
                }));
            }));
        }

        @Override
        public <T> RecordBuilder<T> encode(class_1869 recipe, DynamicOps<T> ops, RecordBuilder<T> builder) {
            Map<String, class_1856> keys = new HashMap<>();
            recipe.pattern.key().forEach((c, i) -> keys.put(String.valueOf(c), i));
            group.encode(recipe.group, ops, builder);
            category.encode(recipe.category.name().toLowerCase(Locale.ROOT), ops, builder);
            pattern.encode(recipe.pattern.rows(), ops, builder);
            key.encode(keys, ops, builder);
            result.encode(recipe.result, ops, builder);
            return notification.encode(recipe.showNotification, ops, builder);
        }
    };


    final String group;
    final class_7710 category;
    final class_8957 pattern;
    final class_1799 result;
    final boolean showNotification;

    public class_1869(String group, class_7710 category, class_8957 pattern, class_1799 result, boolean showNotification) {
        this.group = group; this.category = category; this.pattern = pattern; this.result = result; this.showNotification = showNotification;
    }

    public int method_8150() { return pattern.width(); }
    public int method_8158() { return pattern.height(); }
    public List<Optional<class_1856>> method_61693() { return pattern.cells(); }
    public String method_8112() { return group; }
    public class_7710 method_45441() { return category; }
    public boolean method_49188() { return showNotification; }

    /** A copy of the result when the input fits the pattern, else the empty stack. */
    public class_1799 method_17727(class_9694 input, class_7225.class_7874 registries) {
        return pattern.matches(input) ? result.method_7972() : class_1799.field_8037;
    }

    @Override public boolean method_8115(class_9695 input, class_1937 level) { return input instanceof class_9694 grid && pattern.matches(grid); }
    @Override public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) { return method_17727((class_9694) input, registries); }
    @Override public class_1865<class_1869> method_8119() { return class_1865.SHAPED; }
    @Override public class_9887 method_61671() { return class_9887.field_52597; }
}
