// Stand-in for Minecraft's SmithingTrimRecipe (intermediary class_8062): puts a trim on the base item.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;

import java.util.Optional;

public class class_8062 implements class_8059 {
    /** Recipe file form (type "minecraft:smithing_trim"): template, base, addition ingredients and a pattern id. */
    public static final MapCodec<class_8062> CODEC = new MapCodec<>() {
        private final MapCodec<Optional<class_1856>> template = class_1856.CODEC.optionalFieldOf("template");
        private final MapCodec<class_1856> base = class_1856.CODEC.fieldOf("base");
        private final MapCodec<Optional<class_1856>> addition = class_1856.CODEC.optionalFieldOf("addition");
        private final MapCodec<class_2960> pattern = class_2960.field_25139.fieldOf("pattern");

        @Override
        public <T> DataResult<class_8062> decode(DynamicOps<T> ops, MapLike<T> input) {
            return template.decode(ops, input).flatMap(t -> base.decode(ops, input).flatMap(b -> addition.decode(ops, input)
                    .flatMap(a -> pattern.decode(ops, input).flatMap(id -> {
                        Optional<class_6880.class_6883<class_8056>> holder = class_7923.TRIM_PATTERN.method_10223(id);
                        if (holder.isEmpty()) return DataResult.<class_8062>error(() -> "Unknown trim pattern: " + id);
                        return DataResult.success(new class_8062(t, b, a, holder.get()));
                    }))));
        }

        @Override
        public <T> RecordBuilder<T> encode(class_8062 recipe, DynamicOps<T> ops, RecordBuilder<T> builder) {
            template.encode(recipe.template, ops, builder);
            base.encode(recipe.base, ops, builder);
            addition.encode(recipe.addition, ops, builder);
            recipe.field_56321.method_40230().ifPresent(k -> pattern.encode(k.method_29177(), ops, builder));
            return builder;
        }
    };

    private final Optional<class_1856> template;
    private final class_1856 base;
    private final Optional<class_1856> addition;
    private final class_6880<class_8056> field_56321;

    public class_8062(Optional<class_1856> template, class_1856 base, Optional<class_1856> addition, class_6880<class_8056> pattern) {
        this.template = template; this.base = base; this.addition = addition; this.field_56321 = pattern;
    }

    @Override public Optional<class_1856> method_64722() { return template; }
    @Override public class_1856 method_64723() { return base; }
    @Override public Optional<class_1856> method_64724() { return addition; }

    /** One of the base with the trim of this pattern in the addition's material; empty when the addition is no trim material. */
    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 registries) {
        class_9697 smithing = (class_9697) input;
        if (smithing.comp_2679().method_7960()) return class_1799.field_8037;
        Optional<class_6880.class_6883<class_8054>> material = class_8054.forIngredient(smithing.comp_2679().method_7909());
        if (material.isEmpty()) return class_1799.field_8037;
        class_1799 result = smithing.comp_2678().method_46651(1);
        result.method_57379(class_9334.field_49607, new class_8053(material.get(), field_56321));
        return result;
    }

    @Override public class_1865<class_8062> method_8119() { return class_1865.SMITHING_TRIM; }
    @Override public class_9887 method_61671() { return class_9887.field_52597; }
}
