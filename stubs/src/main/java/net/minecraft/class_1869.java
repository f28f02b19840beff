// Stand-in for Minecraft's ShapedRecipe (intermediary class_1869): a crafting grid pattern and its result.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1869 implements class_1860<class_9694> {
    /** The recipe file form (type "minecraft:crafting_shaped"): key, pattern and result {"id", "count"}. */
    public static final MapCodec<class_1869> CODEC = new MapCodec<>() {
        private final MapCodec<Map<Character, class_1856>> key =
                Codec.unboundedMap(Codec.STRING.xmap(symbol -> symbol.charAt(0), String::valueOf), class_1856.CODEC).fieldOf("key");
        private final MapCodec<List<String>> pattern = Codec.STRING.listOf().fieldOf("pattern");
        private final MapCodec<class_6880<class_1792>> id = class_1856.ITEM.fieldOf("id");
        // Count is required here, while the game's result codec defaults it to 1 and also reads
        // components.
        private final MapCodec<Integer> count = Codec.INT.fieldOf("count");

        @Override
        public <T> DataResult<class_1869> decode(DynamicOps<T> ops, MapLike<T> input) {
            // The group, category and notification fields are not read, so every decoded recipe
            // gets group "", the misc category and a shown notification, whatever the file says.
            return key.decode(ops, input).flatMap(k -> pattern.decode(ops, input).flatMap(p -> ops.getMap(input.get("result"))
                    .flatMap(result -> id.decode(ops, result).flatMap(item -> count.decode(ops, result)
                    .map(n -> new class_1869("", class_7710.MISC, class_8957.method_55085(k, p), new class_1799(item.comp_349(), n), true))))));
        }

        @Override
        public <T> RecordBuilder<T> encode(class_1869 recipe, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            throw new UnsupportedOperationException("recipes are not encoded here");
        }
    };

    private final String group;
    private final class_7710 category;
    private final class_8957 pattern;
    private final class_1799 result;
    private final boolean showNotification;

    public class_1869(String group, class_7710 category, class_8957 pattern, class_1799 result, boolean showNotification) {
        this.group = group; this.category = category; this.pattern = pattern; this.result = result; this.showNotification = showNotification;
    }

    public int method_8150() { return pattern.width(); }
    public int method_8158() { return pattern.height(); }
    public List<Optional<class_1856>> method_61693() { return pattern.cells(); }
    public String method_8112() { return group; }
    public class_7710 method_45441() { return category; }
    public boolean method_49188() { return showNotification; }

    /** A copy of the result (whether the input fits is the caller's check). */
    public class_1799 method_17727(class_9694 input, class_7225.class_7874 registries) { return result.method_7972(); }

    @Override public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) { return method_17727((class_9694) input, registries); }
    @Override public class_1865<class_1869> method_8119() { return class_1865.SHAPED; }
    @Override public class_9887 method_61671() { return class_9887.field_52597; }
}
