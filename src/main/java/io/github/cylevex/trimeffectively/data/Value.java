package io.github.cylevex.trimeffectively.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * A numeric effect parameter: a base {@code value} scaled by derived context.
 *
 * <p>{@code value} is multiplied by the product of the listed {@code per} variables, each missing
 * one counting as 1. A value with no {@code per} is constant.
 *
 * <p>{@code power} raises that product to a power before the scale is applied; a negative product
 * is left unraised. The default of 1 leaves the product as it is.
 *
 * <p>{@code stack} scales by the piece count ({@code per_piece} multiplies through the count,
 * {@code once} ignores it, {@code full_set} only contributes at 4 or more). {@code min}/{@code max}
 * clamp the result.
 */
public record Value(double value, List<String> per, double power, String stack, Double min, Double max) {
    public static final String PER_PIECE = "per_piece";
    public static final String ONCE = "once";
    public static final String FULL_SET = "full_set";

    /**
     * Only value is required. A missing per, power or stack means constant, unraised and
     * per_piece; a missing min or max means no bound.
     */
    public static final Codec<Value> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.DOUBLE.fieldOf("value").forGetter(Value::value),
            Codec.STRING.listOf().optionalFieldOf("per", List.of()).forGetter(Value::per),
            Codec.DOUBLE.optionalFieldOf("power", 1.0).forGetter(Value::power),
            Codec.STRING.optionalFieldOf("stack", PER_PIECE).forGetter(Value::stack),
            Codec.DOUBLE.optionalFieldOf("min").forGetter(v -> Optional.ofNullable(v.min())),
            Codec.DOUBLE.optionalFieldOf("max").forGetter(v -> Optional.ofNullable(v.max()))
    ).apply(i, (value, per, power, stack, min, max) -> new Value(value, per, power, stack, min.orElse(null), max.orElse(null))));

    /** A fixed value with no scaling. */
    public static Value of(double value) {
        return new Value(value, List.of(), 1.0, PER_PIECE, null, null);
    }

    /** The scaled value for the given piece count and context variables. */
    public double eval(double stackCount, Map<String, Double> vars) {
        double product = 1.0;
        // A listed variable that is missing counts as 1, but one present as 0 zeroes the result.
        // Example: value 2, per [level], level 3, power 2 gives 2 * 9 = 18; with per_piece and 2
        // pieces, 36.
        for (String key : per) product *= vars.getOrDefault(key, 1.0);
        // A negative product is not raised, so a fractional power can't produce NaN.
        if (power != 1.0 && product >= 0) product = Math.pow(product, power);
        double result = value * product;
        // `switch` on a null String throws, so a missing `stack` falls back to per_piece.
        result *= switch (stack == null ? PER_PIECE : stack) {
            case ONCE -> 1.0;
            // Only a set of four or more pieces counts.
            case FULL_SET -> stackCount >= 4 ? stackCount : 0.0;
            // Any unrecognised stack name also scales by the piece count, the same as per_piece.
            default -> stackCount;
        };
        // Clamp last, after the stack scaling.
        if (min != null) result = Math.max(min, result);
        // Applied after min, so when min is above max the result is max.
        if (max != null) result = Math.min(max, result);
        return result;
    }
}
