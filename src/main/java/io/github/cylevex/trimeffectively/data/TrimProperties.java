package io.github.cylevex.trimeffectively.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The per-instance values a trimmed piece carries: the trim's identity (pattern and material) and
 * whatever values its effects have recorded.
 */
public record TrimProperties(class_2960 pattern, class_2960 material, Map<String, EffectEntry.Literal> values) {

    /**
     * Has no identity, so matches() is always false for it.
     */
    public static final TrimProperties EMPTY = new TrimProperties(null, null, Map.of());

    private static final Codec<Map<String, EffectEntry.Literal>> VALUES =
            Codec.unboundedMap(Codec.STRING, EffectEntry.Literal.CODEC);

    /** Pattern and material are optional, so a piece without an identity reads them as {@code null}. */
    public static final Codec<TrimProperties> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.optionalFieldOf("pattern")
                    .forGetter(p -> Optional.ofNullable(p.pattern())),
            class_2960.field_25139.optionalFieldOf("material")
                    .forGetter(p -> Optional.ofNullable(p.material())),
            VALUES.optionalFieldOf("values", Map.of()).forGetter(TrimProperties::values)
    ).apply(i, (p, m, v) -> new TrimProperties(p.orElse(null), m.orElse(null), v)));

    /**
     * Derived from CODEC, so the network form carries the same fields as the saved form.
     */
    public static final class_9139<class_9129, TrimProperties> STREAM_CODEC =
            class_9135.method_56896(CODEC);

    public TrimProperties {
        // A null map becomes empty. Map.copyOf gives an immutable copy detached from the caller's
        // map, throws on null keys or values, and does not keep the insertion order that with()
        // and merge() build up.
        values = values == null ? Map.of() : Map.copyOf(values);
    }

    /** Just the values, with no trim identity recorded. */
    public TrimProperties(Map<String, EffectEntry.Literal> values) {
        this(null, null, values);
    }

    /** This with the trim it belongs to recorded on it. */
    public TrimProperties withIdentity(class_2960 pattern, class_2960 material) {
        return new TrimProperties(pattern, material, this.values);
    }

    /** Whether this has an identity and it describes the given trim. */
    public boolean matches(class_2960 pattern, class_2960 material) {
        // A missing identity never matches, even when both arguments are null as well.
        return this.pattern != null && this.material != null
                && this.pattern.equals(pattern) && this.material.equals(material);
    }

    /** Whether no values have been recorded. */
    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    /** Whether {@code key} has been recorded at all. */
    public boolean has(String key) {
        return this.values.containsKey(key);
    }

    /** The flag at {@code key}, or the fallback if it is absent. */
    public boolean flag(String key, boolean fallback) {
        EffectEntry.Literal literal = this.values.get(key);
        return literal == null ? fallback : literal.asBoolean();
    }

    /** The flag at {@code key}, or off if it has never been set. */
    public boolean flag(String key) {
        return flag(key, false);
    }

    /** The number at {@code key}, or the fallback if it is absent. */
    public double number(String key, double fallback) {
        EffectEntry.Literal literal = this.values.get(key);
        // A boolean reads as 1 or 0 and text reads as 0, rather than falling back.
        return literal == null ? fallback : literal.asNumber();
    }

    /** The string at {@code key}, or the fallback if it isn't there, or isn't a string. */
    public String text(String key, String fallback) {
        EffectEntry.Literal literal = this.values.get(key);
        // A number or boolean stored under the key also gives the fallback.
        return (literal == null || !literal.isText()) ? fallback : literal.text();
    }

    /** A copy with {@code key} set to {@code value}. */
    public TrimProperties with(String key, EffectEntry.Literal value) {
        Map<String, EffectEntry.Literal> next = new LinkedHashMap<>(this.values);
        // Replaces any existing value for the key while keeping this identity.
        next.put(key, value);
        return new TrimProperties(this.pattern, this.material, next);
    }

    /** Everything from {@code other} recorded on top of this, {@code other}'s values winning. */
    public TrimProperties merge(TrimProperties other) {
        // Only other's values are taken. Its pattern and material are ignored, so this identity is
        // kept.
        if (other == null || other.isEmpty()) return this;
        Map<String, EffectEntry.Literal> next = new LinkedHashMap<>(this.values);
        next.putAll(other.values);
        return new TrimProperties(this.pattern, this.material, next);
    }
}
