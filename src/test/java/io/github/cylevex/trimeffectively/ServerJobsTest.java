/*
 * Runs the server side of the mod in a live game: registry loading and index matching of pattern
 * and material entries, reading and repairing the config file, the tre dump command and its
 * permission check, and tre reload re-stamping held stacks. size counts a registry's entries, and
 * text flattens chat lines for comparison with expected strings.
 */
package io.github.cylevex.trimeffectively;

import static org.junit.jupiter.api.Assertions.*;

import io.github.cylevex.trimeffectively.config.TreConfig;
import io.github.cylevex.trimeffectively.data.TrimComponents;
import io.github.cylevex.trimeffectively.engine.TrimEffects;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    static final String XP = "{\"type\": \"trimeffectively:xp_gain\"}";
    static final String DIR = "trimeffectively/tre_pattern/";

    static List<String> text(List<class_2561> lines) {
        return lines.stream().map(class_2561::getString).toList();
    }

    static class_1799 sentry() {
        return Game.trimmed(class_1802.field_8678, "sentry", "gold");
    }

    static int size(Game g, class_5321<class_2378<io.github.cylevex.trimeffectively.data.TrimEffect>> key) {
        return g.server.method_30611().method_30530(key).method_10204();
    }

    @Test
    void packEntriesAreIndexedAndMatchWearers() {
        String[] p = Game.pattern("p", "minecraft:sentry", XP);
        // bad.json has an effect object with no type, so it fails to decode and is left out,
        // leaving one pattern entry. m lives under tre_material and matches gold.
        try (Game g = Game.start(p[0], p[1], DIR + "bad.json", "{\"pattern\": \"minecraft:sentry\", \"effects\": [{}]}",
                "trimeffectively/tre_material/m.json", "{\"pattern\": \"minecraft:coast\", \"material\": \"minecraft:gold\", \"effects\": [" + XP + "]}")) {
            assertEquals(1, size(g, Tre.TRE_PATTERN));
            assertEquals(1, size(g, Tre.TRE_MATERIAL));
            var ix = TrimEffects.index();
            assertEquals("test:p", ix.patterns().get(Tre.vanilla("sentry")).getFirst().entryId().toString());
            assertEquals("test:m", ix.materials().get(Tre.vanilla("gold")).getFirst().entryId().toString());
            class_1642 z = g.spawn(class_1299.field_6051, 3);
            g.wear(z, class_1304.field_6174, sentry());
            // One sentry/gold piece activates both entries: p through its pattern and m through
            // its material.
            var active = TrimEffects.active(z, "equipped");
            assertEquals(Set.of("test:p", "test:m"), active.stream().map(a -> a.entryId().toString()).collect(Collectors.toSet()));
            assertTrue(active.stream().allMatch(a -> a.pieces() == 1));
            // Now sentry/gold is worn on two pieces and coast on one.
            g.wear(z, class_1304.field_6169, Game.trimmed(class_1802.field_8743, "coast", "iron"));
            g.wear(z, class_1304.field_6172, Game.trimmed(class_1802.field_8416, "sentry", "gold"));
            // test:m counts its best id (gold, 2 pieces), not whichever held id reached it first (coast, 1).
            assertTrue(TrimEffects.active(z, "equipped").stream().allMatch(a -> a.pieces() == 2));
        }
    }

    @Test
    void configFileIsWrittenCompletedAndSurvivesGarbage() throws Exception {
        try (Game g = Game.start()) {
            Path f = g.dir.resolve("config/trimeffectively.json");
            // With the file gone, read writes a new one with the default true.
            Files.deleteIfExists(f);
            assertTrue(TreConfig.read().hijackTrimDuplicationRecipes());
            assertTrue(Files.readString(f).contains("\"hijack_trim_duplication_recipes\": true"), Files.readString(f));
            // An unknown key does not prevent false from being read. A non-boolean value falls
            // back to true.
            Files.writeString(f, "{\"other\": 5, \"hijack_trim_duplication_recipes\": false}");
            assertFalse(TreConfig.read().hijackTrimDuplicationRecipes());
            Files.writeString(f, "{\"hijack_trim_duplication_recipes\": \"yes\"}");
            assertTrue(TreConfig.read().hijackTrimDuplicationRecipes());
            // Unparsable JSON also falls back to true, and the file is left unchanged.
            Files.writeString(f, "[");
            assertTrue(TreConfig.read().hijackTrimDuplicationRecipes());
            assertEquals("[", Files.readString(f));
            // A missing key is added as true while the unknown key is kept.
            Files.writeString(f, "{\"other\": 5}");
            assertTrue(TreConfig.read().hijackTrimDuplicationRecipes());
            String s = Files.readString(f);
            assertTrue(s.contains("\"other\": 5") && s.contains("\"hijack_trim_duplication_recipes\": true"), s);
        }
    }

    @Test
    void dumpListsEntriesAndMatchesAndNeedsPermission() {
        try (Game g = Game.start(Game.pattern("x", "minecraft:sentry", XP))) {
            // From the console the command returns 1 and lists each entry with its ids.
            assertEquals(1, g.command("tre dump"));
            List<String> console = text(g.server.consoleSource().consoleMessages);
            assertTrue(console.containsAll(List.of("[TRE] effect entries loaded: 1", "  - test:x -> [minecraft:sentry]")), console.toString());
            g.server.setOperator(g.player, true);
            g.wear(g.player, class_1304.field_6174, sentry());
            assertEquals(1, g.server.runCommand(g.player.method_64396(), "tre dump"));
            List<String> got = text(g.player.receivedMessages);
            assertTrue(got.containsAll(List.of("[TRE] trimmed pieces worn: 1", "  chest  minecraft:sentry / minecraft:gold",
                    "[TRE] test:x  pieces=1  slots=[armor, hand]")), got.toString());
            // Without operator status the command returns 0 and sends exactly one message.
            g.server.setOperator(g.player, false);
            g.player.receivedMessages.clear();
            assertEquals(0, g.server.runCommand(g.player.method_64396(), "tre dump"));
            assertEquals(1, g.player.receivedMessages.size());
        }
    }

    @Test
    void reloadLoadsNewFilesAndRestampsHeldItems() throws Exception {
        try (Game g = Game.start(Game.pattern("x", "minecraft:sentry", XP))) {
            class_1799 held = sentry();
            g.player.method_5673(class_1304.field_6173, held);
            g.tick(1);
            // The new entry is written after the game started, so it loads only on reload.
            Files.writeString(g.dir.resolve("world/datapacks/test/data/test/" + DIR + "y.json"),
                    "{\"pattern\": \"minecraft:sentry\", \"effects\": [{\"type\": \"trimeffectively:item_property\","
                            + " \"property\": \"fire_resistant\", \"value\": true}]}");
            assertEquals(1, g.command("tre reload"));
            g.tick(1);
            assertEquals(2, size(g, Tre.TRE_PATTERN));
            assertTrue(text(g.server.consoleSource().consoleMessages)
                    .contains("[TRE] datapacks reloaded; re-stamped 1 item(s) held by online players"));
            // After reload the held stack, changed in place, carries fire_resistant from the new
            // entry.
            assertTrue(held.method_58694(TrimComponents.TRIM_PROPERTIES).flag("fire_resistant"));
        }
    }
}
