// Stand-in for Minecraft's DamageType (intermediary class_8110): only what the mod uses.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A damage type as data files describe it; {@code scaling} is kept as its name. */
public record class_8110(String msgId, String scaling, float exhaustion) {
    public static final Codec<class_8110> field_42369 = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.fieldOf("message_id").forGetter(class_8110::msgId),
            Codec.STRING.optionalFieldOf("scaling", "when_caused_by_living_non_player").forGetter(class_8110::scaling),
            Codec.FLOAT.fieldOf("exhaustion").forGetter(class_8110::exhaustion)
    ).apply(i, class_8110::new));

    public class_8110(String msgId, float exhaustion) { this(msgId, "when_caused_by_living_non_player", exhaustion); }
}
