/*
 * Runs trim effects that act on living entities, each in its own live game: attribute modifiers,
 * extra jumps and the pruning of their tracked state, XP scaling, breeding cooldowns, villager
 * trades, piglin behaviour and sound or vibration muting. e builds each effect's JSON, and tr
 * builds the iron-trimmed piece that activates it. wear then ticks long enough for the engine to
 * pick the change up before the test asserts on the entity.
 */
package io.github.cylevex.trimeffectively;

import static io.github.cylevex.trimeffectively.Game.pattern;
import static org.junit.jupiter.api.Assertions.*;

import io.github.cylevex.trimeffectively.effect.ExtraJumps;
import io.github.cylevex.trimeffectively.effect.TreAttributes;
import java.util.Optional;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class LivingJobsTest {
    static final class_1304 CHEST = class_1304.field_6174;

    /**
     * rest must start with a comma unless it is empty, because it follows the type field directly.
     */
    static String e(String type, String rest) { return "{\"type\":\"trimeffectively:" + type + "\"" + rest + "}"; }

    static class_1799 tr(String pattern) { return Game.trimmed(class_1802.field_8523, pattern, "iron"); }

    /**
     * Reads field_1351 of the player's method_18798 vector. The jump tests compare it against
     * 0.42.
     */
    static double vy(Game g) { return g.player.method_18798().field_1351; }

    @Test
    void attributeAndExtraJumpsModifiersFollowTheWornPieces() {
        // Two pieces are worn, so each armor entry gives 2 per piece * 2 = 4, and the two entries
        // give 8. The max_health entry adds 0.5 times the base 20 once, for 30. extra_jumps gives
        // 2 once, not per piece.
        try (Game g = Game.start(pattern("x", "minecraft:sentry",
                e("attribute", ",\"attribute\":\"minecraft:armor\",\"amount\":{\"value\":2}"),
                e("attribute", ",\"attribute\":\"minecraft:armor\",\"amount\":{\"value\":2}"),
                e("attribute", ",\"attribute\":\"minecraft:max_health\",\"operation\":\"add_multiplied_base\",\"amount\":{\"value\":0.5,\"stack\":\"once\"}"),
                e("extra_jumps", ",\"count\":{\"value\":2,\"stack\":\"once\"}")))) {
            class_3222 p = g.player;
            // The helmet is set without ticking. The chest's wear call then ticks 10 times and
            // covers both pieces.
            p.method_5673(class_1304.field_6169, Game.trimmed(class_1802.field_8743, "sentry", "iron"));
            g.wear(p, CHEST, tr("sentry"));
            assertEquals(8, p.method_6127().method_26852(class_5134.field_23724), 1e-9);
            assertEquals(30, p.method_6063(), 1e-6);
            assertEquals(2, TreAttributes.extraJumps(p));
            // With both slots emptied, all three values return to 0, 20 and 0.
            p.method_5673(class_1304.field_6169, class_1799.field_8037);
            g.wear(p, CHEST, class_1799.field_8037);
            assertEquals(0, p.method_6127().method_26852(class_5134.field_23724), 1e-9);
            assertEquals(20, p.method_6063(), 1e-6);
            assertEquals(0, TreAttributes.extraJumps(p));
        }
    }

    @Test
    void extraJumpFiresOnRisingEdgeOrInputPacketAndResetsOnLanding() throws Exception {
        try (Game g = Game.start(pattern("x", "minecraft:sentry", e("extra_jumps", ",\"count\":{\"value\":1}")))) {
            class_3222 p = g.player;
            g.wear(p, CHEST, tr("sentry"));
            // Off the ground, with the jump pressed on the first tick, the single charge fires at
            // 0.42.
            p.method_24830(false);
            p.method_6100(true);
            g.tick(1);
            assertEquals(0.42, vy(g), 1e-9);
            p.method_6100(false);
            g.tick(1);
            // Releasing and pressing again is a new rising edge, but the only charge is already
            // spent.
            p.method_6100(true);
            g.tick(1);
            assertNotEquals(0.42, vy(g), 1e-3, "charges spent");
            // Landing restores the charge. Leaving the ground again while jump is still held is
            // not a new edge, so nothing fires.
            p.method_24830(true);
            g.tick(1);
            p.method_24830(false);
            g.tick(1);
            assertNotEquals(0.42, vy(g), 1e-3, "held jump is no edge");
            // An input packet that reports jumping fires the charge even though the held flag
            // never went low.
            p.field_13987.method_12067(new class_2851(new class_10185(true)));
            g.tick(1);
            assertEquals(0.42, vy(g), 1e-9);
            // The jump state of an entity that is gone is dropped on the engine's 200-tick prune.
            class_1642 z = g.spawn(class_1299.field_6051, 2);
            g.tick(1);
            z.method_31472();
            g.tick(200);
            // WAS_JUMPING is private, so reflection reads it. After the 200 ticks it must no
            // longer hold the discarded zombie's method_5667 key.
            var seen = ExtraJumps.class.getDeclaredField("WAS_JUMPING");
            seen.setAccessible(true);
            assertFalse(((java.util.Map<?, ?>) seen.get(null)).containsKey(z.method_5667()));
        }
    }

    @Test
    void xpGainScalesExperience() {
        try (Game g = Game.start(pattern("x", "minecraft:sentry", e("xp_gain", ",\"trigger\":\"xp_gain\",\"amount\":{\"value\":0.5}")))) {
            g.wear(g.player, CHEST, tr("sentry"));
            // xp_gain 0.5 turns 10 experience into 15.
            g.player.method_7255(10);
            assertEquals(15, g.player.totalExperience());
        }
    }

    @Test
    void breedCooldownScalesBothParents() {
        try (Game g = Game.start(pattern("x", "minecraft:sentry", e("breed_cooldown", ",\"trigger\":\"breed\",\"amount\":{\"value\":-0.5}")))) {
            g.wear(g.player, CHEST, tr("sentry"));
            class_1452 a = g.spawn(class_1299.field_6093, 1), b = g.spawn(class_1299.field_6093, 2);
            // Only a is linked to the player, yet both parents are expected to end at 3000, which
            // is the usual 6000 scaled by -0.5.
            a.method_6480(g.player);
            a.method_49794(g.level(), b, g.spawn(class_1299.field_6093, 3));
            assertEquals(3000, a.method_5618());
            assertEquals(3000, b.method_5618());
        }
    }

    /**
     * Adds to v's offers one trade of 10 items for one item with 12 maximum uses, and returns that
     * offer so tests can read its counters.
     */
    static class_1914 offer(class_1646 v) {
        class_1914 o = new class_1914(new class_1799(class_1802.field_8687, 10), class_1799.field_8037,
                new class_1799(class_1802.field_8477), 12);
        v.method_8264().add(o);
        return o;
    }

    /**
     * Opens trading with v, pays 10 into slot 0, selects offer 0 and takes the output from slot 2.
     * It asserts that a non-empty stack came out, then returns the offer's use count.
     */
    static int trade(Game g, class_1646 v, class_1914 o) {
        class_1725 c = v.startTrading(g.player);
        c.method_5447(0, new class_1799(class_1802.field_8687, 10));
        c.setSelectionHint(0);
        assertFalse(new class_1727(g.player, v, c, 2).takeResult().method_7960());
        return o.method_8249();
    }

    @Test
    void tradeKeepLeavesTheOfferUnused() {
        // With chance 1 the worn trim keeps every trade, so the use count stays at 1 after a
        // second trade.
        try (Game g = Game.start(pattern("x", "minecraft:sentry", e("trade_keep", ",\"trigger\":\"trade\",\"chance\":{\"value\":1}")))) {
            class_1646 v = g.spawn(class_1299.field_6077, 1);
            class_1914 o = offer(v);
            assertEquals(1, trade(g, v, o));
            g.wear(g.player, CHEST, tr("sentry"));
            assertEquals(1, trade(g, v, o));
            assertEquals(1, g.player.sentMerchantOffers.size());
        }
    }

    @Test
    void tradePriceScalesAndNeverDropsBelowOne() {
        // The offer's price is 10. Sentry's -0.5 gives 5. Dune's -1.5 would give -5, so the
        // special price difference is held at -9, leaving a price of 1.
        try (Game g = Game.start(Game.files(
                pattern("x", "minecraft:sentry", e("trade_price", ",\"trigger\":\"trade\",\"amount\":{\"value\":-0.5}")),
                pattern("y", "minecraft:dune", e("trade_price", ",\"trigger\":\"trade\",\"amount\":{\"value\":-1.5}"))))) {
            g.wear(g.player, CHEST, tr("sentry"));
            class_1646 v = g.spawn(class_1299.field_6077, 1);
            class_1914 o = offer(v);
            // Called before each check so that the offer's price reflects the piece worn at that
            // moment.
            v.method_19192(g.player);
            assertEquals(5, o.method_19272().method_7947());
            g.wear(g.player, CHEST, tr("dune"));
            v.method_19192(g.player);
            assertEquals(-9, o.getSpecialPriceDiff());
        }
    }

    @Test
    void piglinsLoveGoldTrimsAndSpareNeutralWearers() {
        try (Game g = Game.start(Game.files(pattern("x", "minecraft:sentry", e("piglin_neutral", "")),
                pattern("y", "minecraft:dune", e("piglin_neutral", ",\"also_brutes\":true"))))) {
            // The same piece counts for this check when trimmed with gold and not when trimmed
            // with iron.
            assertTrue(class_4838.method_24735(Game.trimmed(class_1802.field_8523, "sentry", "gold")));
            assertFalse(class_4838.method_24735(tr("sentry")));
            class_3222 p = g.player;
            class_3218 lv = g.level();
            class_5419 b = g.spawn(class_1299.field_25751, 2);
            assertFalse(class_4838.method_63665(p));
            g.wear(p, CHEST, tr("sentry"));
            // Sentry's entry turns on the first check, but b's two checks change only with dune's
            // also_brutes entry.
            assertTrue(class_4838.method_63665(p));
            assertTrue(class_5420.method_30248(lv, b, p));
            assertEquals(Optional.of(p), class_5420.method_30247(lv, b));
            g.wear(p, CHEST, tr("dune"));
            assertFalse(class_5420.method_30248(lv, b, p));
            assertEquals(Optional.empty(), class_5420.method_30247(lv, b));
        }
    }

    /**
     * Plays one sound and emits one game event for e. It returns two digits: how many sounds were
     * recorded, then how many game events were delivered.
     */
    static String heard(class_3218 lv, class_1297 e) {
        int s = lv.playedSounds.size(), v = lv.deliveredGameEvents.size();
        e.method_5783(class_3417.GENERIC_HURT, 1, 1);
        e.method_32876(class_5712.ENTITY_DAMAGE);
        return (lv.playedSounds.size() - s) + "" + (lv.deliveredGameEvents.size() - v);
    }

    @Test
    void soundMuteDropsTheWearersSoundsByScope() {
        try (Game g = Game.start(Game.files(pattern("a", "minecraft:sentry", e("sound_mute", ",\"scope\":\"audible\"")),
                pattern("v", "minecraft:dune", e("sound_mute", ",\"scope\":\"vibration\"")),
                pattern("l", "minecraft:coast", e("sound_mute", ",\"scope\":\"all\""))))) {
            class_3222 p = g.player;
            class_3218 lv = g.level();
            class_1642 z = g.spawn(class_1299.field_6051, 2);
            g.wear(p, CHEST, tr("sentry"));
            // The audible scope drops the wearer's sound but keeps its event. The zombie is
            // unaffected, giving "11".
            assertEquals("01", heard(lv, p));
            assertEquals("11", heard(lv, z));
            g.wear(p, CHEST, tr("dune"));
            assertEquals("10", heard(lv, p));
            int n = lv.deliveredGameEvents.size();
            // Under the vibration scope, a game event emitted directly at the player's position is
            // also dropped.
            lv.method_32888(class_5712.ENTITY_DAMAGE, p.method_73189(), new class_5712.class_7397(p));
            assertEquals(n, lv.deliveredGameEvents.size());
            g.wear(p, CHEST, tr("coast"));
            // The all scope drops both, giving "00".
            assertEquals("00", heard(lv, p));
        }
    }
}
