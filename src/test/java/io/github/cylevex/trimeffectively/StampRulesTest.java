/*
 * Runs TrimStamp's reconcile, force and setEnabled against the TRIM_PROPERTIES and TRE_ENABLED
 * components, and checks that TreRecipes.hijack replaces only one shape of recipe. The first test
 * starts a Game with one pattern entry that gives sentry trims the fire_resistant item property,
 * then takes a single stack through a trim change, the enabled latch, an emptied TrimEffects index
 * and removal of the trim. The second builds five shaped recipes and expects only the first to
 * come back as a new object.
 */
package io.github.cylevex.trimeffectively;

import static io.github.cylevex.trimeffectively.Game.*;
import static io.github.cylevex.trimeffectively.data.TrimComponents.*;
import static io.github.cylevex.trimeffectively.engine.TrimStamp.*;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cylevex.trimeffectively.data.TrimProperties;
import io.github.cylevex.trimeffectively.engine.TreRecipes;
import io.github.cylevex.trimeffectively.engine.TrimEffects;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class StampRulesTest {
    @Test
    void reconcileForceAndTheEnabledLatch() {
        try (Game g = start(pattern("p", "minecraft:sentry", "{\"type\":\"trimeffectively:item_property\",\"property\":\"fire_resistant\",\"value\":true}"))) {
            class_1799 s = trimmed(field_8678, "coast", "gold");
            assertTrue(enabled(s));
            // Coast has no entry in the started pattern list, yet reconcile still records the
            // coast pattern in the stamp.
            reconcile(s);
            assertEquals(Tre.vanilla("coast"), stamp(s).pattern());
            // Copies the trim component from a fresh sentry stack onto s, so only the trim changes
            // and the stored stamp no longer matches it.
            s.method_57379(class_9334.field_49607, trimmed(field_8678, "sentry", "gold").method_58694(class_9334.field_49607));
            // The changed trim makes reconcile rebuild the stamp, which now carries fire_resistant
            // from the sentry entry.
            reconcile(s);
            assertEquals(Tre.vanilla("sentry"), stamp(s).pattern());
            assertTrue(stamp(s).flag("fire_resistant"));
            // Disabling stores an explicit FALSE in TRE_ENABLED rather than removing anything.
            setEnabled(s, false);
            assertEquals(Boolean.FALSE, s.method_58694(TRE_ENABLED));
            // While disabled, reconcile keeps the sentry/gold identity but drops every property,
            // so the stamp is empty yet still matches.
            reconcile(s);
            assertTrue(stamp(s).isEmpty() && stamp(s).matches(Tre.vanilla("sentry"), Tre.vanilla("gold")));
            // Re-enabling leaves TRE_ENABLED unset instead of storing TRUE, as method_57826
            // reports false.
            setEnabled(s, true);
            assertFalse(s.method_57826(TRE_ENABLED));
            // force rebuilds the stamp even though the trim is unchanged, bringing fire_resistant
            // back.
            force(s);
            assertTrue(stamp(s).flag("fire_resistant"));
            // Saves the live index and swaps in the empty one to see which call reads it; the
            // finally block puts the saved index back so later assertions and tests see the real
            // entries.
            TrimEffects.Index ix = TrimEffects.index();
            TrimEffects.update(TrimEffects.Index.EMPTY);
            try {
                reconcile(s);
                assertTrue(stamp(s).flag("fire_resistant"), "a matching identity keeps its stamp");
                force(s);
                assertTrue(stamp(s).isEmpty(), "force follows the index");
            } finally {
                TrimEffects.update(ix);
            }
            setEnabled(s, false);
            s.method_57381(class_9334.field_49607);
            // With the stack disabled and its trim removed by method_57381, reconcile clears both
            // TRIM_PROPERTIES and TRE_ENABLED.
            reconcile(s);
            assertFalse(s.method_57826(TRIM_PROPERTIES) || s.method_57826(TRE_ENABLED));
        }
    }

    static TrimProperties stamp(class_1799 s) { return s.method_58694(TRIM_PROPERTIES); }

    @Test
    void hijackLeavesNonDuplicationRecipesAlone() {
        try (Game g = start()) {
            // The first recipe is the template case: output count 2 and rows #S#, #C#, ###; each
            // other recipe changes one thing, giving count 1, an extra X cell, no C, or a 2x2
            // grid.
            List<class_8786<?>> in = List.of(recipe("ok", 2, "#S#", "#C#", "###"), recipe("count", 1, "#S#", "#C#", "###"),
                    recipe("cells", 2, "#S#", "#C#", "##X"), recipe("same", 2, "#S#", "###", "###"), recipe("size", 2, "#S", "#C"));
            // The loop below pairs outputs with inputs by index, so it relies on method_64695
            // giving the recipes back in input order.
            List<class_8786<?>> out = List.copyOf(TreRecipes.hijack(class_10289.method_64700(in), null).method_64695());
            assertNotSame(in.get(0), out.get(0));
            // assertSame proves the other four pass through as the same objects, and the recipe id
            // shown on failure names the case.
            for (int i = 1; i < in.size(); i++) assertSame(in.get(i), out.get(i), in.get(i).comp_1932().toString());
        }
    }

    /**
     * Builds a shaped recipe whose output is count copies of the sentry smithing template, from
     * the given rows over the key symbols '#', 'S' for the template, 'C' and 'X'.
     */
    static class_8786<?> recipe(String name, int count, String... rows) {
        class_1792 tpl = class_7923.field_41178.method_10223(Tre.vanilla("sentry_armor_trim_smithing_template")).orElseThrow().comp_349();
        Map<Character, class_1856> key = new HashMap<>(Map.of('#', class_1856.method_8101(field_8477), 'S', class_1856.method_8101(tpl),
                'C', class_1856.method_8101(field_8695), 'X', class_1856.method_8101(field_8620)));
        // Keeps only the key symbols that some row uses; for example 'X' stays only for the cells
        // recipe and 'C' is dropped for same.
        key.keySet().removeIf(c -> !String.join("", rows).contains(c.toString()));
        class_5321<class_1860<?>> id = class_5321.method_29179(class_5321.method_29180(Tre.vanilla("recipe")), Tre.id(name));
        return new class_8786<>(id, new class_1869("", class_7710.MISC, class_8957.method_55085(key, List.of(rows)), new class_1799(tpl, count), true));
    }
}
