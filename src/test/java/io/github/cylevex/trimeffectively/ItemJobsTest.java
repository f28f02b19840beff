/*
 * Runs item-level trim effects in a live game built by Game. The tests cover item properties on
 * stamped stacks, extra loot rolls, the facing-respawn damage condition with its portal-entry
 * attachment, the strip, recover and toggle smithing recipes, and config-controlled rewriting of
 * duplication recipes. Each test starts its own game with only the data-pack files it needs and
 * closes it with try-with-resources. Helpers such as anvil, kill, chest, hurt and smith each drive
 * one engine action and return the number or stack that the test asserts on.
 */
package io.github.cylevex.trimeffectively;

import static io.github.cylevex.trimeffectively.Game.*;
import static java.util.stream.Collectors.joining;
import static net.minecraft.class_1802.*;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cylevex.trimeffectively.data.TrimComponents;
import io.github.cylevex.trimeffectively.effect.EndphaseEffect;
import io.github.cylevex.trimeffectively.effect.LootRollEffect;
import io.github.cylevex.trimeffectively.engine.PortalTracker;
import io.github.cylevex.trimeffectively.engine.TrimStamp;
import java.util.List;
import java.util.stream.IntStream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ItemJobsTest {
    /**
     * This is an unclosed JSON prefix. Each caller appends the remaining fields and the closing
     * brace.
     */
    static final String PROP = "{\"type\":\"trimeffectively:item_property\",";

    /**
     * Each call builds a new stack, so tests can stamp or disable one stack without touching
     * another.
     */
    static class_1799 chest() { return trimmed(field_8678, "sentry", "gold"); }

    @Test
    void itemPropertiesApplyToEnabledPiecesOnly() {
        try (Game g = start(pattern("p", "minecraft:sentry", PROP + "\"property\":\"durability_multiplier\",\"value\":2}",
                PROP + "\"property\":\"fire_resistant\",\"value\":true}", PROP + "\"properties\":{\"keep_repair_cost\":true}}"))) {
            class_1799 on = chest(), off = chest();
            // Both stacks carry the same trim, but off is disabled, so only on should receive the
            // three properties.
            TrimStamp.setEnabled(off, false);
            // durability_multiplier 2 doubles the enabled stack's 112 to 224, and the disabled
            // stack keeps 112.
            assertEquals(224, on.method_7936());
            assertEquals(112, off.method_7936());
            assertTrue(new class_1542(g.level(), 0, 64, 0, on).method_5753());
            assertFalse(new class_1542(g.level(), 0, 64, 0, off).method_5753());
            // The inputs carry 3 and 5 in the component that anvil sets. With keep_repair_cost the
            // output is expected to keep 5, and without it the output gets 11.
            assertEquals(5, anvil(g, on));
            assertEquals(11, anvil(g, off));
        }
    }

    /**
     * Places left and right into slots 0 and 1 of a menu opened for the player after setting one
     * component on them to 3 and 5. It then reads that component from slot 2, with -1 as the
     * fallback. The caller's left stack is changed in place.
     */
    static int anvil(Game g, class_1799 left) {
        class_1706 m = new class_1706(1, g.player);
        class_1799 right = new class_1799(field_8678);
        left.method_57379(class_9334.field_49639, 3);
        right.method_57379(class_9334.field_49639, 5);
        m.method_7611(0).set(left);
        m.method_7611(1).set(right);
        return m.method_7611(2).method_7677().method_58695(class_9334.field_49639, -1);
    }

    @Test
    void lootRollsAddRollsForWearersOnly() {
        // The table has one pool with one roll of one item. It serves as both the zombie drop
        // table and chest c, so every baseline yields exactly 1.
        String t = "{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"minecraft:diamond\"}]}]}";
        // The "../minecraft/" path climbs out of data/test so that this file replaces the
        // minecraft namespace's zombie table.
        try (Game g = start(Game.files(pattern("l", "minecraft:sentry", "{\"type\":\"trimeffectively:loot_roll\",\"trigger\":\"loot\",\"rolls\":{\"value\":2}}"),
                new String[] {"../minecraft/loot_table/entities/zombie.json", t, "loot_table/chests/c.json", t}))) {
            assertEquals(1, kill(g));
            assertEquals(1, chest(g));
            g.wear(g.player, class_1304.field_6174, chest());
            // A loot_roll value of 2 for one worn piece adds two rolls to the single base roll: 1
            // + 2 = 3 for both the kill and the chest.
            assertEquals(3, kill(g));
            assertEquals(3, chest(g));
            // Inside enter/exit a roll counts as nested and gets no extra rolls. The finally block
            // makes sure exit runs even if the assertion throws.
            LootRollEffect.enter();
            try {
                assertEquals(1, kill(g), "a nested roll is not multiplied");
            } finally {
                LootRollEffect.exit();
            }
        }
    }

    /**
     * Sums the stack counts of every item entity in the level that holds the loot table's item.
     */
    static int diamonds(Game g) {
        int n = 0;
        for (class_1297 e : g.level().method_27909())
            if (e instanceof class_1542 i && i.method_6983().method_31574(field_8477)) n += i.method_6983().method_7947();
        return n;
    }

    /**
     * Returns the difference from the earlier count, so items left by previous kills are not
     * counted. 1000 damage makes sure the zombie dies in a single call.
     */
    static int kill(Game g) {
        int before = diamonds(g);
        class_1309 z = g.spawn(class_1299.field_6051, 2);
        z.method_64397(g.level(), g.level().method_48963().method_48802(g.player), 1000);
        return diamonds(g) - before;
    }

    /**
     * The block at 0,64,0 is given loot table test:chests/c and opened by the player. The result
     * is the number of non-empty slots among its 27.
     */
    static int chest(Game g) {
        class_2595 c = new class_2595(g.level(), new class_2338(0, 64, 0), class_2960.method_60655("test", "chests/c"));
        c.open(g.player);
        return (int) IntStream.range(0, 27).filter(i -> !c.method_5438(i).method_7960()).count();
    }

    @Test
    void facingRespawnFollowsThePortalEntry() {
        // The effect subtracts half of the damage taken, but only while the facing_respawn
        // condition holds.
        try (Game g = start(pattern("f", "minecraft:sentry", "{\"type\":\"trimeffectively:damage_in\",\"trigger\":\"take_damage_before\","
                + "\"amount\":{\"value\":-0.5},\"conditions\":[{\"condition\":\"trimeffectively:facing_respawn\"}]}"))) {
            g.wear(g.player, class_1304.field_6174, chest());
            class_3218 nether = g.server.level(class_1937.field_25180);
            // The first teleport and tick put the player into the nether at x=100, which the
            // tracker keeps as the entry. The player then stands at x=0, so the -90 and 90 values
            // set before each hurt call turn it toward and away from that spot.
            g.player.teleportTo(nether, 100, 64, 0);
            g.tick(1);
            g.player.teleportTo(nether, 0, 64, 0);
            g.player.method_36457(0);
            g.player.method_36456(-90);
            // Facing the entry, the 10 damage is halved to 5. Looking away, the full 10 applies.
            assertEquals(5, hurt(g), "facing the portal entry");
            g.player.method_36456(90);
            assertEquals(10, hurt(g), "looking away");
            var entry = g.player.getAttached(PortalTracker.ENTRY);
            // The portal-entry attachment on the respawned player must equal the one held before
            // death.
            assertEquals(entry, g.server.respawn(g.player).getAttached(PortalTracker.ENTRY), "kept across death");
            // source must accept null for both of its last two arguments.
            assertDoesNotThrow(() -> EndphaseEffect.source(g.level(), null, null));
            List<String> ids = g.server.method_3772().method_8126().stream().map(h -> h.comp_1932().method_29177().toString()).toList();
            assertTrue(ids.containsAll(List.of("trimeffectively:trim_strip", "trimeffectively:trim_strip_recover",
                    "trimeffectively:trim_toggle")), ids::toString);
        }
    }

    /**
     * Before each hit it resets field_6008 to 0 and health to 20, so every call starts from the
     * same state. It returns the health lost to 10 points of generic damage.
     */
    static float hurt(Game g) {
        class_3222 p = g.player;
        p.field_6008 = 0;
        p.method_6033(20);
        p.method_64397(p.method_51469(), p.method_51469().method_48963().generic(), 10);
        return 20 - p.method_6032();
    }

    @Test
    void smithingStripsRecoversAndToggles() {
        try (Game g = start()) {
            class_1799 t = chest();
            // The trim is disabled and reconciled before smithing, so the strip must remove the
            // trim, the properties and the enabled flag together.
            TrimStamp.setEnabled(t, false);
            TrimStamp.reconcile(t);
            class_1799 r = smith(g, field_8675, t, class_1799.field_8037);
            assertFalse(r.method_57826(class_9334.field_49607) || r.method_57826(TrimComponents.TRIM_PROPERTIES)
                    || r.method_57826(TrimComponents.TRE_ENABLED), r::toString);
            class_1792 tpl = class_7923.field_41178.method_10223(Tre.vanilla("sentry_armor_trim_smithing_template")).orElseThrow().comp_349();
            assertEquals(0, count(g, tpl));
            // With an addition in the third slot, stripping also gives back the pattern's smithing
            // template, and the inventory count goes from 0 to 1.
            r = smith(g, field_8675, t, new class_1799(field_8674));
            assertFalse(r.method_57826(class_9334.field_49607));
            assertEquals(1, count(g, tpl));
            // This template leaves the trim in place and flips the enabled flag: false to true
            // here, then back to false on a second pass.
            r = smith(g, field_8141, t, class_1799.field_8037);
            assertTrue(r.method_57826(class_9334.field_49607) && TrimStamp.enabled(r));
            assertFalse(TrimStamp.enabled(smith(g, field_8141, r, class_1799.field_8037)));
        }
    }

    /**
     * The base is copied so the caller's stack is never changed. takeResult returns the output
     * that the menu produced.
     */
    static class_1799 smith(Game g, class_1792 template, class_1799 base, class_1799 addition) {
        class_4862 m = new class_4862(1, g.player);
        m.method_7611(0).set(new class_1799(template));
        m.method_7611(1).set(base.method_7972());
        m.method_7611(2).set(addition);
        return m.takeResult();
    }

    /**
     * Sums the counts of item across the player's first 36 inventory slots.
     */
    static int count(Game g, class_1792 item) {
        class_1661 inv = g.player.method_31548();
        return IntStream.range(0, 36).filter(i -> inv.method_5438(i).method_31574(item)).map(i -> inv.method_5438(i).method_7947()).sum();
    }

    @Test
    void duplicationRecipesAreRewrittenUnlessConfigOff() {
        try (Game g = start()) {
            // This is the recipe as rewritten by default. The next game turns rewriting off and
            // expects a different grid.
            assertEquals("csccdcccc", grid(g));
        }
        // the pattern file makes the folders the config path climbs out of
        try (Game g = start(Game.files(pattern("x", "minecraft:dune"),
                new String[] {"../../../../../config/trimeffectively.json", "{\"hijack_trim_duplication_recipes\": false}"}))) {
            assertEquals("dsddcdddd", grid(g));
        }
    }

    /** The sentry duplication recipe's cells, each as its item's first letter. */
    static String grid(Game g) {
        // Finds the recipe by its id and takes the first letter of the id path of the first item
        // in each cell. An empty cell throws, so every cell must be filled.
        class_1869 r = (class_1869) g.server.method_3772().method_8126().stream()
                .filter(h -> h.comp_1932().method_29177().equals(Tre.vanilla("sentry_armor_trim_smithing_template")))
                .findFirst().orElseThrow().comp_1933();
        return r.method_61693().stream().map(c -> c.orElseThrow().method_8105().findFirst().orElseThrow()
                .method_40230().orElseThrow().method_29177().method_12832().substring(0, 1)).collect(joining());
    }
}
