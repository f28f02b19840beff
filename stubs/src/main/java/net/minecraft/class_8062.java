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
        private final MapCodec<class_6880<class_8056>> pattern = class_1856.holderCodec(class_7923.TRIM_PATTERN).fieldOf("pattern");

        @Override
        public <T> DataResult<class_8062> decode(DynamicOps<T> ops, MapLike<T> input) {
            return template.decode(ops, input).flatMap(t -> base.decode(ops, input).flatMap(b -> addition.decode(ops, input)
                    .flatMap(a -> pattern.decode(ops, input).map(p -> new class_8062(t, b, a, p)))));
        }

        @Override
        public <T> RecordBuilder<T> encode(class_8062 recipe, DynamicOps<T> ops, RecordBuilder<T> prefix) {
            // Unlike Minecraft's recipe codec, which can write recipes back out, encoding in this
            // stub always throws.
            throw new UnsupportedOperationException("recipes are not encoded here");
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
        return class_8054.forIngredient(smithing.comp_2679().method_7909()).map(material -> {
            class_1799 result = smithing.comp_2678().method_46651(1);
            // The trim is set even when the base already has this same trim, whereas Minecraft
            // returns an empty stack in that case.
            result.method_57379(class_9334.field_49607, new class_8053(material, field_56321));
            return result;
        }).orElse(class_1799.field_8037);
    }

    @Override public class_1865<class_8062> method_8119() { return class_1865.SMITHING_TRIM; }
    @Override public class_9887 method_61671() { return class_9887.field_52597; }
}
