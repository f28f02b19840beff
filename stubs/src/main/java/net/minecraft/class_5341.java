// Stand-in for Minecraft's LootItemCondition (intermediary class_5341): a test on a loot context, typed for its codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    /** {"condition": "<type id>", ...fields of that type}, the type looked up among the registered class_5342. */
    Codec<class_5341> field_51809 = class_2960.field_25139.<class_5342>comapFlatMap(
            id -> {
                class_5342 type = class_7923.field_41135.method_63535(id);
                return type != null ? DataResult.success(type) : DataResult.error(() -> "Unknown loot condition type: " + id);
            },
            type -> class_7923.field_41135.method_10221(type))
            .dispatch("condition", class_5341::method_29325, class_5342::comp_1882);

    class_5342 method_29325();
}
