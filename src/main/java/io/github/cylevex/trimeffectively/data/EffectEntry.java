/*
 * Defines one effect record with a hand-written codec that reads it from a map. Decoding reads
 * each key through small helpers that return null for a missing key and throw on a malformed one;
 * a single catch turns any throw into a decode error naming the key. Encoding goes the other way,
 * skipping null fields, flags that match their decode default and empty collections, so an encoded
 * entry decodes back to an equal record. Two nested records hold the label settings, with their
 * own defaults, and a scalar that can be a number, a flag or text.
 */
package io.github.cylevex.trimeffectively.data;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;
import com.mojang.serialization.RecordBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_5341;

/**
 * One value inside a trim entry's {@code effects} list. The {@code type} picks the effect and is
 * required; every other field is an optional argument, and each effect only reads the fields it
 * cares about, so a field belonging to a different effect is simply ignored.
 *
 * <p>{@code trigger} names the moment the effect fires at; without one it is {@code equipped}.
 */
public record EffectEntry(
        class_2960 type,
        class_2960 trigger,
        Value amount,
        Value chance,
        Value count,
        Value duration,
        Value amplifier,
        Value lifetime,
        Value radius,
        class_2960 attribute,
        String operation,
        class_2960 entity,
        class_2960 effect,
        class_2960 damageType,
        class_2960 particle,
        class_2960 blockedBy,
        String target,
        String attackTarget,
        boolean inheritEquipment,
        boolean keepAttacker,
        boolean excludeOwn,
        boolean client,
        Label label,
        List<class_5341> conditions,
        Value rolls,
        String property,
        Literal literal,
        Map<String, Literal> properties,
        String scope,
        boolean alsoBrutes) {
    /**
     * Used by triggerName when no trigger key was given, since optional leaves the trigger
     * component null in that case.
     */
    public static final String DEFAULT_TRIGGER = "equipped";
    public static final String DEFAULT_OPERATION = "add_value";

    /** The moment this entry is delivered at, defaulting to {@code equipped}. */
    public String triggerName() {
        // Only the trigger's method_12832 string is returned, so callers compare trigger names as
        // plain strings.
        return trigger == null ? DEFAULT_TRIGGER : trigger.method_12832();
    }

    public static final Codec<EffectEntry> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<Pair<EffectEntry, T>> decode(DynamicOps<T> ops, T input) {
            var map = ops.getMap(input);
            // A string, list or number input fails here, before any key is read.
            if (map.result().isEmpty()) return DataResult.error(() -> "expected an object for a trimeffectively effect");
            var m = map.result().get();
            // Every helper below throws IllegalArgumentException on its first bad key; catching it
            // here makes decode return an error result instead of throwing out of the registry
            // loader.
            try {
                // Arguments must stay in record component order. Keys are snake_case, and the
                // scalar is read from the key "value". Absent flags take their default here:
                // exclude_own defaults to true, the other flags to false. Absent conditions and
                // properties become empty collections, not null.
                EffectEntry entry = new EffectEntry(
                        required(ops, m, "type", class_2960.field_25139),
                        optional(ops, m, "trigger", class_2960.field_25139),
                        optional(ops, m, "amount", Value.CODEC),
                        optional(ops, m, "chance", Value.CODEC),
                        optional(ops, m, "count", Value.CODEC),
                        optional(ops, m, "duration", Value.CODEC),
                        optional(ops, m, "amplifier", Value.CODEC),
                        optional(ops, m, "lifetime", Value.CODEC),
                        optional(ops, m, "radius", Value.CODEC),
                        optional(ops, m, "attribute", class_2960.field_25139),
                        optional(ops, m, "operation", Codec.STRING),
                        optional(ops, m, "entity", class_2960.field_25139),
                        optional(ops, m, "effect", class_2960.field_25139),
                        optional(ops, m, "damage_type", class_2960.field_25139),
                        optional(ops, m, "particle", class_2960.field_25139),
                        optional(ops, m, "blocked_by", class_2960.field_25139),
                        optional(ops, m, "target", Codec.STRING),
                        optional(ops, m, "attack_target", Codec.STRING),
                        flag(ops, m, "inherit_equipment", false),
                        flag(ops, m, "keep_attacker", false),
                        flag(ops, m, "exclude_own", true),
                        flag(ops, m, "client", false),
                        optional(ops, m, "label", Label.CODEC),
                        conditions(ops, m),
                        optional(ops, m, "rolls", Value.CODEC),
                        optional(ops, m, "property", Codec.STRING),
                        optional(ops, m, "value", Literal.CODEC),
                        properties(ops, m),
                        optional(ops, m, "scope", Codec.STRING),
                        flag(ops, m, "also_brutes", false));
                // The whole input is returned as the remainder alongside the decoded entry.
                return DataResult.success(Pair.of(entry, input));
            } catch (RuntimeException e) {
                // Keeps the helper's key prefix, so a bad amount reads "invalid trimeffectively
                // effect: amount: " followed by the parse error.
                return DataResult.error(() -> "invalid trimeffectively effect: " + e.getMessage());
            }
        }

        @Override
        public <T> DataResult<T> encode(EffectEntry entry, DynamicOps<T> ops, T prefix) {
            // write drops null values, so only the fields this entry actually set reach the
            // builder.
            RecordBuilder<T> b = ops.mapBuilder();
            write(ops, b, "type", class_2960.field_25139, entry.type());
            write(ops, b, "trigger", class_2960.field_25139, entry.trigger());
            write(ops, b, "amount", Value.CODEC, entry.amount());
            write(ops, b, "chance", Value.CODEC, entry.chance());
            write(ops, b, "count", Value.CODEC, entry.count());
            write(ops, b, "duration", Value.CODEC, entry.duration());
            write(ops, b, "amplifier", Value.CODEC, entry.amplifier());
            write(ops, b, "lifetime", Value.CODEC, entry.lifetime());
            write(ops, b, "radius", Value.CODEC, entry.radius());
            write(ops, b, "attribute", class_2960.field_25139, entry.attribute());
            write(ops, b, "operation", Codec.STRING, entry.operation());
            write(ops, b, "entity", class_2960.field_25139, entry.entity());
            write(ops, b, "effect", class_2960.field_25139, entry.effect());
            write(ops, b, "damage_type", class_2960.field_25139, entry.damageType());
            write(ops, b, "particle", class_2960.field_25139, entry.particle());
            write(ops, b, "blocked_by", class_2960.field_25139, entry.blockedBy());
            write(ops, b, "target", Codec.STRING, entry.target());
            write(ops, b, "attack_target", Codec.STRING, entry.attackTarget());
            // Flags are written only when they differ from their decode default, so exclude_own
            // appears only as false and the others only as true; dropping the other values still
            // decodes to the same booleans.
            if (entry.inheritEquipment()) write(ops, b, "inherit_equipment", Codec.BOOL, true);
            if (entry.keepAttacker()) write(ops, b, "keep_attacker", Codec.BOOL, true);
            if (!entry.excludeOwn()) write(ops, b, "exclude_own", Codec.BOOL, false);
            if (entry.client()) write(ops, b, "client", Codec.BOOL, true);
            write(ops, b, "label", Label.CODEC, entry.label());
            // An empty list is left out because decoding maps a missing key back to an empty list.
            if (!entry.conditions().isEmpty()) write(ops, b, "conditions", class_5341.field_51809.listOf(), entry.conditions());
            write(ops, b, "rolls", Value.CODEC, entry.rolls());
            write(ops, b, "property", Codec.STRING, entry.property());
            write(ops, b, "value", Literal.CODEC, entry.literal());
            if (!entry.properties().isEmpty()) write(ops, b, "properties", Codec.unboundedMap(Codec.STRING, Literal.CODEC), entry.properties());
            write(ops, b, "scope", Codec.STRING, entry.scope());
            if (entry.alsoBrutes()) write(ops, b, "also_brutes", Codec.BOOL, true);
            return b.build(prefix);
        }
    };

    /**
     * A missing key gives null, but a key that is present and fails to parse throws, with the key
     * name prefixed to the codec's message.
     */
    private static <T, A> A optional(DynamicOps<T> ops, MapLike<T> m, String key, Codec<A> codec) {
        T v = m.get(key);
        if (v == null) return null;
        return codec.parse(ops, v).getOrThrow(e -> new IllegalArgumentException(key + ": " + e));
    }

    /**
     * A present but malformed type throws from optional with its own message; only an absent type
     * reaches the missing-field message.
     */
    private static <T, A> A required(DynamicOps<T> ops, MapLike<T> m, String key, Codec<A> codec) {
        A value = optional(ops, m, key, codec);
        if (value == null) throw new IllegalArgumentException("missing required field '" + key + "'");
        return value;
    }

    /**
     * A present value must parse as a boolean; for example "exclude_own": "yes" throws instead of
     * falling back.
     */
    private static <T> boolean flag(DynamicOps<T> ops, MapLike<T> m, String key, boolean fallback) {
        Boolean value = optional(ops, m, key, Codec.BOOL);
        return value == null ? fallback : value;
    }

    /**
     * The list is parsed with the field_51809 codec of class_5341; a missing key gives an
     * immutable empty list.
     */
    private static <T> List<class_5341> conditions(DynamicOps<T> ops, MapLike<T> m) {
        List<class_5341> value = optional(ops, m, "conditions", class_5341.field_51809.listOf());
        return value == null ? List.of() : value;
    }

    /**
     * Map values go through Literal.CODEC, so each value may be a number, a boolean or a string.
     */
    private static <T> Map<String, Literal> properties(DynamicOps<T> ops, MapLike<T> m) {
        Map<String, Literal> value = optional(ops, m, "properties", Codec.unboundedMap(Codec.STRING, Literal.CODEC));
        return value == null ? Map.of() : value;
    }

    /**
     * Encode failures throw with the key prefixed, like decode failures, rather than being merged
     * into the builder as errors.
     */
    private static <T, A> void write(DynamicOps<T> ops, RecordBuilder<T> b, String key, Codec<A> codec, A value) {
        if (value == null) return;
        b.add(key, codec.encodeStart(ops, value).getOrThrow(e -> new IllegalArgumentException(key + ": " + e)));
    }

    /**
     * How an effect's label presents its text.
     *
     * <p>{@code billboard} names the rotation mode in lowercase, {@code center} by default.
     */
    public record Label(boolean subtitle, int visibleTicks, int fadeTicks, boolean seeThrough, String billboard) {
        /**
         * Every key is optional, so an empty object decodes to subtitle on, 40 visible ticks, 60
         * fade ticks, see-through on and billboard center.
         */
        public static final Codec<Label> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.BOOL.optionalFieldOf("subtitle", true).forGetter(Label::subtitle),
                Codec.INT.optionalFieldOf("visible_ticks", 40).forGetter(Label::visibleTicks),
                Codec.INT.optionalFieldOf("fade_ticks", 60).forGetter(Label::fadeTicks),
                Codec.BOOL.optionalFieldOf("see_through", true).forGetter(Label::seeThrough),
                Codec.STRING.optionalFieldOf("billboard", "center").forGetter(Label::billboard)
        ).apply(i, Label::new));
    }

    /**
     * A scalar an effect can hand to a property: a number, a flag, or a piece of text. Decoding
     * tries a number first, then a boolean, then a string.
     */
    public record Literal(boolean isBool, boolean flag, double number, String text) {
        /**
         * The number field is also filled with 1 or 0, so it agrees with asNumber.
         */
        public static Literal ofBoolean(boolean value) {
            return new Literal(true, value, value ? 1.0 : 0.0, null);
        }

        /**
         * The flag field mirrors non-zero-ness; for example 0.5 stores flag true and -0.0 stores
         * flag false.
         */
        public static Literal ofNumber(double value) {
            return new Literal(false, value != 0.0, value, null);
        }

        /**
         * The number field stays 0, which is what asNumber returns for text.
         */
        public static Literal ofText(String value) {
            return new Literal(false, false, 0.0, value);
        }

        /**
         * Text is told apart by a non-null text field alone, since ofText leaves isBool false like
         * ofNumber does.
         */
        public boolean isText() {
            return this.text != null;
        }

        /** The value as a number, a flag counting as 1 or 0, and text as 0. */
        public double asNumber() {
            return this.isBool ? (this.flag ? 1.0 : 0.0) : this.number;
        }

        /** The value as a flag, text counting as set if it isn't empty. */
        public boolean asBoolean() {
            // For example "" gives false, "x" gives true, -2.0 gives true and 0.0 gives false.
            return this.isBool ? this.flag : (this.isText() ? !this.text.isEmpty() : this.number != 0.0);
        }

        public static final Codec<Literal> CODEC = new Codec<>() {
            @Override
            public <T> DataResult<Pair<Literal, T>> decode(DynamicOps<T> ops, T input) {
                // Order matters. Anything the ops can read as a number becomes a number, even if
                // it could also pass as a string, but not a boolean that ops such as JSON's read as 1
                // or 0: an input that writes back as that boolean stays one.
                var number = Codec.DOUBLE.parse(ops, input);
                // Tracing JSON: true reads as 1.0, and createBoolean(true) equals the input, so it
                // falls through to the boolean branch; a JSON 1 reads as 1.0 but is not equal to a
                // boolean, so it becomes a number.
                if (number.result().isPresent()
                        && !ops.createBoolean(number.result().get() != 0).equals(input)) return DataResult.success(Pair.of(ofNumber(number.result().get()), input));
                var bool = Codec.BOOL.parse(ops, input);
                if (bool.result().isPresent()) return DataResult.success(Pair.of(ofBoolean(bool.result().get()), input));
                var text = Codec.STRING.parse(ops, input);
                if (text.result().isPresent()) return DataResult.success(Pair.of(ofText(text.result().get()), input));
                // Lists and objects reach this point, since none of the three codecs accepts them.
                return DataResult.error(() -> "expected a boolean, a number or a string");
            }

            @Override
            public <T> DataResult<T> encode(Literal literal, DynamicOps<T> ops, T prefix) {
                // Text is checked first because isBool is false for both text and numbers.
                if (literal.isText()) return Codec.STRING.encodeStart(ops, literal.text());
                // Numbers are always written as doubles, so a decoded 3 encodes as 3.0.
                return literal.isBool() ? Codec.BOOL.encodeStart(ops, literal.flag()) : Codec.DOUBLE.encodeStart(ops, literal.number());
            }
        };
    }
}
