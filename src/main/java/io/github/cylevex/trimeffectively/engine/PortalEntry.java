package io.github.cylevex.trimeffectively.engine;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;

/**
 * The dimension a player entered and the position they stood at when {@link PortalTracker} recorded it.
 */
public record PortalEntry(class_2960 dimension, double x, double y, double z) {
    /** Saved form of the attachment: the dimension id and the three coordinates. */
    public static final Codec<PortalEntry> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.fieldOf("dimension").forGetter(PortalEntry::dimension),
            Codec.DOUBLE.fieldOf("x").forGetter(PortalEntry::x),
            Codec.DOUBLE.fieldOf("y").forGetter(PortalEntry::y),
            Codec.DOUBLE.fieldOf("z").forGetter(PortalEntry::z)
    ).apply(i, PortalEntry::new));
}
