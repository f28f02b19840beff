package io.github.cylevex.trimeffectively.data;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2960;

/**
 * One entry in the {@code tre_pattern} or {@code tre_material} registries: the list of trim ids it
 * applies to, the slots it counts, and the effect instances it runs.
 *
 * <p>{@link #slots} defaults to {@code armor} and {@code hand}.
 */
public record TrimEffect(List<class_2960> appliesTo, List<String> slots, List<EffectEntry> effects) {
    /**
     * Used when an entry has no slots key. Listing slots replaces this list rather than adding to
     * it.
     */
    public static final List<String> DEFAULT_SLOTS = List.of("armor", "hand");

    /** Accepts a single id string or a list of id strings; normalizes to {@code List}. */
    public static final Codec<List<class_2960>> ID_LIST = Codec.either(class_2960.field_25139, class_2960.field_25139.listOf())
            .xmap(e -> e.map(List::of, l -> l), l -> l.size() == 1 ? Either.left(l.getFirst()) : Either.right(l));

    /**
     * On encode, the merged list is written under both pattern and material. Decoding that output
     * again gives the same list, because duplicates collapse in of().
     */
    public static final Codec<TrimEffect> CODEC = RecordCodecBuilder.create(i -> i.group(
            // Both keys read into the same merged list and both write it back out.
            ID_LIST.optionalFieldOf("pattern", List.of()).forGetter(TrimEffect::appliesTo),
            ID_LIST.optionalFieldOf("material", List.of()).forGetter(TrimEffect::appliesTo),
            Codec.STRING.listOf().optionalFieldOf("slots", DEFAULT_SLOTS).forGetter(TrimEffect::slots),
            EffectEntry.CODEC.listOf().optionalFieldOf("effects", List.of()).forGetter(TrimEffect::effects)
    ).apply(i, TrimEffect::of));

    /** A trim applies to everything its pattern covers and everything its material covers. */
    private static TrimEffect of(List<class_2960> patterns, List<class_2960> materials, List<String> slots, List<EffectEntry> effects) {
        // Patterns come first, then materials, keeping first-seen order and dropping repeats.
        // Example: pattern [a, b] with material [b, c] gives [a, b, c].
        LinkedHashSet<class_2960> ids = new LinkedHashSet<>(patterns);
        ids.addAll(materials);
        return new TrimEffect(List.copyOf(ids), slots, effects);
    }

    /** Whether there are effects and every one of them is client-side. */
    public boolean isClientOnly() {
        // An entry with no effects is not client-only.
        return !effects.isEmpty() && effects.stream().allMatch(EffectEntry::client);
    }

    /** The first id in {@link #appliesTo}, if any. */
    public Optional<class_2960> primaryId() {
        // This is the first pattern id when any pattern is listed, otherwise the first material
        // id.
        return appliesTo.isEmpty() ? Optional.empty() : Optional.of(appliesTo.getFirst());
    }
}
