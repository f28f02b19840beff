/*
 * Drives the damage-related trim effects end to end in a running Game: each test writes pattern
 * files whose effect JSON is built by small string helpers, dresses the player or spawned zombies
 * in gold-trimmed pieces, deals hits through hit, and checks health lost, mob effects, summons,
 * drops and timers. SEEN and the test:seen loot condition capture the damage source that effect
 * conditions are evaluated with, which lets the endphase test see how a hit was retyped.
 */
package io.github.cylevex.trimeffectively;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.MapCodec;
import io.github.cylevex.trimeffectively.effect.DamageEffects;
import io.github.cylevex.trimeffectively.effect.EndphaseEffect;
import io.github.cylevex.trimeffectively.effect.SummonEffect;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DamageJobsTest {
    /**
     * Damage sources the test:seen condition was checked against, in order; the endphase test
     * clears it before the hit it inspects.
     */
    static final List<class_1282> SEEN = new ArrayList<>();
    /**
     * Registers the test:seen condition type once, when the class loads, so pattern files can name
     * it in their conditions.
     */
    static final class_5342 SEEN_TYPE = class_2378.method_10230(class_7923.field_41135,
            class_2960.method_60655("test", "seen"), new class_5342(MapCodec.unit(Seen::new)));

    record Seen() implements class_5341 {
        public class_5342 method_29325() { return SEEN_TYPE; }
        /**
         * Records the loot context's damage source and always passes, since add on an ArrayList
         * returns true.
         */
        public boolean test(class_47 c) { return SEEN.add(c.method_65013(class_181.field_1231)); }
    }

    static String[] p(String pat, String... effs) {
        // Pattern pat applies to the trim minecraft:pat; single quotes in each effect become
        // double quotes so the JSON needs no escapes inside Java strings.
        return Game.pattern(pat, "minecraft:" + pat, Stream.of(effs).map(s -> s.replace('\'', '"')).toArray(String[]::new));
    }

    static Game go(String[]... fs) { return Game.start(Game.files(fs)); }

    static String fx(String type, String trig, String rest) {
        // For example fx("thorns", "take_damage_after", a(1)) gives
        // {'type':'trimeffectively:thorns','trigger':'take_damage_after','amount':{'value':1.0}}
        // before p swaps the quotes.
        return "{'type':'trimeffectively:" + type + "','trigger':'" + trig + "'" + rest + "}";
    }

    static String a(double v) { return ",'amount':{'value':" + v + "}"; }

    static void put(Game g, class_1309 e, String pat, boolean head) {
        // Head pieces go to the head slot and the rest to the chest slot, so an entity can wear
        // two patterns at once, both with gold as material.
        g.wear(e, head ? class_1304.field_6169 : class_1304.field_6174,
                Game.trimmed(head ? class_1802.field_8862 : class_1802.field_8678, pat, "gold"));
    }

    static class_8109 ds(Game g) { return g.level().method_48963(); }

    /** Health lost by {@code v}, from full health and no invulnerability, to one hit. */
    static float hit(Game g, class_1309 v, class_1282 s, float amount) {
        // Full health and a zero timer make each call independent of earlier hits, so the returned
        // loss is that one hit after all effects.
        v.method_6033(v.method_6063());
        v.field_6008 = 0;
        v.method_64397(g.level(), s, amount);
        return v.method_6063() - v.method_6032();
    }

    @Test
    void damageInOutCritAndTypeOverrideShapeHits() {
        try (Game g = go(p("sentry", fx("damage_in", "take_damage_before", a(-0.5))),
                p("coast", fx("damage_out", "attack_out", a(0.5)),
                        fx("attribute", "equipped", ",'attribute':'trimeffectively:crit_multiplier'" + a(0.75))),
                p("wild", fx("damage_type_override", "take_damage_before", ",'damage_type':'minecraft:out_of_world'")))) {
            var pl = g.player;
            var z1 = g.spawn(class_1299.field_6051, 2);
            var z2 = g.spawn(class_1299.field_6051, 3);
            put(g, pl, "sentry", false);
            put(g, pl, "coast", true);
            put(g, z2, "sentry", false);
            put(g, z2, "wild", true);
            // Sentry's damage_in of -0.5 halves the 10 taken by the player to 5.
            assertEquals(5, hit(g, pl, ds(g).method_48812(z1), 10), 1e-4);
            // An out-of-world hit stays at 10; damage_in leaves it alone.
            assertEquals(10, hit(g, pl, ds(g).source(class_8111.OUT_OF_WORLD, null, null), 10), 1e-4);
            // Coast's damage_out of 0.5 lifts the player's 4 to 6.
            assertEquals(6, hit(g, z1, ds(g).method_48802(pl), 4), 1e-4);
            // Off the ground with a fall distance the player's next hit is a critical one, and the
            // crit_multiplier bonus brings it to 8; the ground state is restored right after.
            pl.method_24830(false);
            pl.field_6017 = 1;
            assertEquals(8, hit(g, z1, ds(g).method_48802(pl), 4), 1e-4);
            pl.method_24830(true);
            // The override moves the hit into an exempt tag, so damage_in no longer halves it.
            assertEquals(10, hit(g, z2, ds(g).method_48812(z1), 10), 1e-4);
            assertTrue(DamageEffects.compute(z2, g.level(), ds(g).method_48812(z1), 10).source()
                    .method_49708(class_8111.OUT_OF_WORLD));
        }
    }

    @Test
    void computePassesOddAmountsAndTinyChangesThrough() {
        try (Game g = go(p("sentry", fx("damage_in", "take_damage_before", a(-0.5))),
                p("dune", fx("damage_in", "take_damage_before", a(1e-6))))) {
            var z = g.spawn(class_1299.field_6051, 2);
            var z3 = g.spawn(class_1299.field_6051, 3);
            put(g, g.player, "sentry", false);
            put(g, z3, "dune", false);
            var mob = ds(g).method_48812(z);
            var nan = DamageEffects.compute(g.player, g.level(), mob, Float.NaN);
            // compute hands back a NaN amount unchanged, with changed false and the very same
            // source object.
            assertTrue(Float.isNaN(nan.amount()) && !nan.changed() && nan.source() == mob);
            var neg = DamageEffects.compute(g.player, g.level(), mob, -3);
            assertTrue(neg.amount() == -3 && !neg.changed());
            var inf = DamageEffects.compute(g.player, g.level(), mob, Float.POSITIVE_INFINITY);
            assertFalse(inf.changed());
            var oow = DamageEffects.compute(g.player, g.level(), ds(g).source(class_8111.OUT_OF_WORLD, null, null), 10);
            assertTrue(oow.amount() == 10 && !oow.changed());
            // For z3's damage_in of 1e-6 on a hit of 10, compute reports no change.
            assertFalse(DamageEffects.compute(z3, g.level(), mob, 10).changed());
            // The same player and source at an ordinary amount are still halved, so the cases
            // above pass through for their amount alone.
            assertEquals(5, DamageEffects.compute(g.player, g.level(), mob, 10).amount(), 1e-4);
        }
    }

    @Test
    void thornsReflectsTheHitOnceUnshaped() {
        try (Game g = go(p("sentry", fx("thorns", "take_damage_after", a(1)),
                fx("thorns", "take_damage_after", ",'amount':{'value':0.5,'per':['damage_taken']}")),
                p("coast", fx("damage_in", "take_damage_before", a(1))))) {
            var pl = g.player;
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, pl, "sentry", false);
            put(g, z, "sentry", false);
            // The zombie wears both patterns: thorns of its own, and a damage_in of 1 that would
            // double what it takes.
            put(g, z, "coast", true);
            // 1 + 0.5 × 6 back; the reflected hit is not doubled by the attacker's damage_in nor answered.
            assertEquals(6, hit(g, pl, ds(g).method_48812(z), 6), 1e-4);
            assertEquals(z.method_6063() - 4, z.method_6032(), 1e-4);
        }
    }

    @Test
    void summonsTargetTheAttackerExpireAndDropNothing() {
        try (Game g = go(p("sentry", fx("summon", "take_damage_after", ",'entity':'minecraft:zombie','count':{'value':2},'lifetime':{'value':40}")),
                new String[] {"../minecraft/loot_table/entities/zombie.json",
                        "{\"pools\":[{\"rolls\":1,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\"minecraft:gold_ingot\"}]}]}"})) {
            var pl = g.player;
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, pl, "sentry", false);
            hit(g, pl, ds(g).method_48812(z), 2);
            List<class_1642> s = new ArrayList<>();
            // Summons are picked out of all entities by the zombie class and SummonEffect.TAG.
            for (var e : g.level().method_27909()) if (e instanceof class_1642 m && m.method_5752().contains(SummonEffect.TAG)) s.add(m);
            assertEquals(2, s.size());
            // With no attack_target the summons go after the attacker, z.
            assertTrue(s.stream().allMatch(m -> m.method_5968() == z));
            hit(g, s.get(0), ds(g).method_48802(pl), 100);
            // Killing a tagged summon gives the player no experience and leaves no item entity.
            assertEquals(0, pl.field_7495);
            assertEquals(0, items(g));
            hit(g, z, ds(g).method_48802(pl), 100);
            // The untagged attacker, killed the same way, drops the ingot and gives 5 experience.
            assertEquals(5, pl.field_7495);
            assertEquals(1, items(g));
            // No ticks have passed since the summons spawned; 40 ticks reach their lifetime and
            // the second one is removed.
            assertFalse(s.get(1).method_31481());
            g.tick(40);
            assertTrue(s.get(1).method_31481());
        }
    }

    /**
     * Counts item entities in the level, that is the drops of the kills so far.
     */
    static int items(Game g) {
        int n = 0;
        for (var e : g.level().method_27909()) if (e instanceof class_1542) n++;
        return n;
    }

    @Test
    void mobEffectGoesToTheConfiguredTarget() {
        try (Game g = go(p("sentry",
                fx("mob_effect_apply", "take_damage_after", ",'effect':'minecraft:speed','duration':{'value':60},'amplifier':{'value':1},'target':'attacker'"),
                fx("mob_effect_apply", "take_damage_after", ",'effect':'minecraft:weakness'"),
                fx("mob_effect_apply", "take_damage_after", ",'effect':'minecraft:nope'")))) {
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, z, "sentry", false);
            hit(g, z, ds(g).method_48802(g.player), 1);
            // The first entry sends speed to the attacker, the player, with its own duration 60
            // and amplifier 1.
            var sp = g.player.method_6112(class_1294.field_5904);
            assertTrue(sp.method_5584() == 60 && sp.method_5578() == 1);
            // The second entry names no target, duration or amplifier, so the wearer gets weakness
            // for 100 ticks at 0.
            var wk = z.method_6112(class_1294.field_5911);
            assertTrue(wk.method_5584() == 100 && wk.method_5578() == 0);
            // One effect on each shows the unknown id added nothing and no effect went to the
            // wrong entity.
            assertEquals(1, g.player.method_6026().size());
            assertEquals(1, z.method_6026().size());
        }
    }

    @Test
    void invulnerabilityWindowReplacesTheOrdinaryOne() {
        try (Game g = go(p("sentry", fx("invulnerability_window", "take_damage_after", a(30))))) {
            var pl = g.player;
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, pl, "sentry", false);
            var mob = ds(g).method_48812(z);
            // The first hit lands and opens the 30-tick window the entry sets.
            assertTrue(pl.method_64397(g.level(), mob, 1));
            g.tick(20);
            // Twenty ticks later the hit is still refused, being inside the 30 ticks.
            assertFalse(pl.method_64397(g.level(), mob, 1));
            g.tick(10);
            assertTrue(pl.method_64397(g.level(), mob, 1));
            // Two hits of 1 landed, leaving 18 of 20.
            assertEquals(18, pl.method_6032(), 1e-4);
            assertTrue(z.method_64397(g.level(), ds(g).method_48802(pl), 1));
            // The zombie wears nothing, so its timer after a hit reads the ordinary 10.
            assertEquals(10, z.field_6008);
        }
    }

    @Test
    void harmfulEffectRateSpeedsOnlyHarmfulEffects() {
        try (Game g = go(p("sentry", fx("harmful_effect_rate", "equipped", a(1))))) {
            var pl = g.player;
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, pl, "sentry", false);
            pl.method_6092(new class_1293(class_1294.field_5911, 100));
            pl.method_6092(new class_1293(class_1294.field_5904, 100));
            pl.method_6092(new class_1293(class_1294.field_5919, -1));
            z.method_6092(new class_1293(class_1294.field_5911, 100));
            // Amount 1 takes one extra tick each tick, so a harmful 100-tick effect lasts 50
            // ticks: present after 49, gone after 50.
            g.tick(49);
            assertTrue(pl.method_6059(class_1294.field_5911));
            g.tick(1);
            assertFalse(pl.method_6059(class_1294.field_5911));
            // Speed is not harmful and keeps the ordinary rate, 100 − 50 = 50.
            assertEquals(50, pl.method_6112(class_1294.field_5904).method_5584());
            // An effect added with duration -1 stays infinite.
            assertTrue(pl.method_6112(class_1294.field_5919).method_48559());
            // The zombie wears no trim, so its weakness also has 50 left.
            assertEquals(50, z.method_6112(class_1294.field_5911).method_5584());
        }
    }

    /**
     * Looks up a potion under the mod's namespace; orElseThrow fails the test if it is absent.
     */
    static class_6880<class_1842> pot(String n) { return class_7923.field_41179.method_10223(Tre.id(n)).orElseThrow(); }

    @Test
    void endphaseBrewsGrowsShrinksPenalisesRetypesAndReachesBosses() {
        var b = class_1845.method_59701();
        // Brewing the base potion with one ingredient gives endphase, which two further
        // ingredients turn into its long and strong forms.
        assertEquals(pot("endphase"), b.output(class_1847.field_8999, class_1802.field_8712).orElseThrow());
        assertEquals(pot("long_endphase"), b.output(pot("endphase"), class_1802.field_8725).orElseThrow());
        assertEquals(pot("strong_endphase"), b.output(pot("endphase"), class_1802.field_8601).orElseThrow());
        // The only entry names no effect, so it applies nothing; its test:seen condition serves to
        // record the damage source each hit is checked with.
        try (Game g = go(p("sentry", fx("mob_effect_apply", "take_damage_after", ",'conditions':[{'condition':'test:seen'}]")))) {
            var pl = g.player;
            var z = g.spawn(class_1299.field_6051, 2);
            put(g, pl, "sentry", false);
            var h = EndphaseEffect.holder();
            assertTrue(pl.method_6092(new class_1293(h, 100, 0)));
            SEEN.clear();
            hit(g, pl, ds(g).method_48812(z), 3.5f);
            // The 3.5 hit raised the remaining duration from 100 to 160.
            assertEquals(160, pl.method_6112(h).method_5584());
            // The hit reached the conditions retyped to the endphase damage type, still with the
            // zombie as its attacker.
            assertTrue(SEEN.getLast().method_49708(EndphaseEffect.DAMAGE_TYPE_KEY) && SEEN.getLast().method_5529() == z);
            g.tick(1);
            // One tick later the player's max health has dropped to 12.
            assertEquals(12, pl.method_6063(), 1e-4);
            pl.method_6025(5);
            // Healing 5 cuts the remaining duration to 59.
            assertEquals(59, pl.method_6112(h).method_5584());
            pl.method_6025(100);
            // Healing enough ends the effect, and max health returns to 20.
            assertFalse(pl.method_6059(h));
            assertEquals(20, pl.method_6063(), 1e-4);
            var w = g.spawn(class_1299.field_6119, 4);
            var d = g.spawn(class_1299.field_6116, 6);
            // The boss mobs accept endphase too, at amplifier 1 and 0.
            assertTrue(w.method_6092(new class_1293(h, 200, 1)));
            assertTrue(d.method_6092(new class_1293(h, 200, 0)) && d.method_6059(h));
            g.tick(1);
            // After a tick the amplifier-1 boss has 20 less max health than its base attribute
            // value.
            assertEquals(w.method_6127().method_45329(class_5134.field_23716).method_6201() - 20, w.method_6063(), 1e-4);
        }
    }
}
