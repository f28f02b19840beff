/*
 * Checks the data layer without a running game: how Value.eval combines its base, named inputs,
 * exponent, stacking mode and bounds, and how the JSON codecs for trim-effect entries and literals
 * decode, round-trip and fail. parse decodes a JSON string with any codec, and err wraps one
 * effect object in a minimal entry and returns the decode error message.
 */
package io.github.cylevex.trimeffectively;

import static io.github.cylevex.trimeffectively.data.Value.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import io.github.cylevex.trimeffectively.data.EffectEntry.Literal;
import io.github.cylevex.trimeffectively.data.TrimEffect;
import io.github.cylevex.trimeffectively.data.Value;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class DataRulesTest {
    static <T> DataResult<T> parse(Codec<T> c, String json) {
        return c.parse(JsonOps.INSTANCE, JsonParser.parseString(json));
    }

    /**
     * The effect is placed inside an entry with pattern minecraft:a, so only the effect can fail
     * to decode; orElseThrow fails the test if decoding succeeds.
     */
    static String err(String effect) {
        return parse(TrimEffect.CODEC, "{\"pattern\": \"minecraft:a\", \"effects\": [" + effect + "]}")
                .error().orElseThrow().message();
    }

    @Test
    void valueEval() {
        // Three pieces with only "a" bound to 3.0 under ONCE: the expected result is 6, which is
        // the base 2 times a, even though "b" is absent from the map.
        assertEquals(6, new Value(2, List.of("a", "b"), 1, ONCE, null, null).eval(3, Map.of("a", 3.0)));
        Value sq = new Value(1, List.of("a"), 2, ONCE, null, null);
        assertEquals(9, sq.eval(1, Map.of("a", 3.0)));
        // With exponent 2, a = 3.0 gives 9, but a = -3.0 is expected to give -3, not 9, so the
        // sign of the input is kept.
        assertEquals(-3, sq.eval(1, Map.of("a", -3.0)));
        // Base 2 with no inputs at 3 pieces: PER_PIECE gives 2*3 = 6, ONCE gives 2, FULL_SET gives
        // 0 until the fourth piece, and at 4 pieces it gives 2*4 = 8.
        assertEquals(6, new Value(2, List.of(), 1, PER_PIECE, null, null).eval(3, Map.of()));
        assertEquals(2, new Value(2, List.of(), 1, ONCE, null, null).eval(3, Map.of()));
        assertEquals(0, new Value(2, List.of(), 1, FULL_SET, null, null).eval(3, Map.of()));
        assertEquals(8, new Value(2, List.of(), 1, FULL_SET, null, null).eval(4, Map.of()));
        // The sixth argument caps the result: 1 per piece at 9 pieces would be 9 and is held to 5.
        // When the fifth argument (5.0) is above the sixth (2.0), the expected result is the
        // sixth.
        assertEquals(5, new Value(1, List.of(), 1, PER_PIECE, null, 5.0).eval(9, Map.of()));
        assertEquals(2, new Value(1, List.of(), 1, ONCE, 5.0, 2.0).eval(1, Map.of()));
    }

    @Test
    void entryCodecs() {
        TrimEffect e = parse(TrimEffect.CODEC, "{\"pattern\": \"minecraft:sentry\", \"material\": [\"minecraft:gold\"],"
                + " \"effects\": [{\"type\": \"trimeffectively:attribute\", \"attribute\": \"minecraft:armor\","
                + " \"amount\": {\"value\": 2, \"per\": [\"gear.armor\"], \"max\": 6}}]}").getOrThrow();
        assertEquals(List.of(Tre.vanilla("sentry"), Tre.vanilla("gold")), e.appliesTo());
        assertEquals(TrimEffect.DEFAULT_SLOTS, e.slots());
        // Only value, per and max are given, so exponent 1 and PER_PIECE come from defaults, and
        // "max": 6 becomes the sixth argument.
        assertEquals(new Value(2, List.of("gear.armor"), 1, PER_PIECE, null, 6.0), e.effects().getFirst().amount());
        assertEquals(Tre.vanilla("armor"), e.effects().getFirst().attribute());
        // Encoding the entry and decoding it again must give an equal TrimEffect.
        assertEquals(e, TrimEffect.CODEC.parse(JsonOps.INSTANCE,
                TrimEffect.CODEC.encodeStart(JsonOps.INSTANCE, e).getOrThrow()).getOrThrow());
        // Bare ids get the minecraft namespace, and the pattern ids come before the material ids.
        // The shared "b" appears once, which gives [a, b, c].
        assertEquals(List.of("a", "b", "c").stream().map(Tre::vanilla).toList(), parse(TrimEffect.CODEC,
                "{\"pattern\": [\"a\", \"b\"], \"material\": [\"b\", \"c\"]}").getOrThrow().appliesTo());
        assertTrue(err("{\"amount\": {\"value\": 1}}").contains("'type'"));
        assertTrue(err("{\"type\": \"trimeffectively:thorns\", \"amount\": \"x\"}").contains("amount"));
        // A number, a boolean and a quoted "3" decode to three different kinds of Literal. The
        // quoted form stays text, and an array is rejected.
        Literal n = parse(Literal.CODEC, "3").getOrThrow(), b = parse(Literal.CODEC, "true").getOrThrow(),
                t = parse(Literal.CODEC, "\"3\"").getOrThrow();
        assertTrue(!n.isBool() && !n.isText() && n.number() == 3);
        assertTrue(b.isBool() && b.flag());
        assertEquals("3", t.text());
        assertTrue(parse(Literal.CODEC, "[]").isError());
    }
}
