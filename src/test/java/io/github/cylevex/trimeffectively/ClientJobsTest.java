/*
 * Tests the client side of the mod in a running Game: how the config reaches a client from a
 * separate server on join and on reload, how the config screen edits or refuses to edit it, how
 * the trim tooltip hints at and reveals effects, and how sounds near a wearer are labelled on the
 * HUD. Each test holds its Game in try-with-resources, and tests that start a server disconnect
 * the client and stop that server before leaving.
 */
package io.github.cylevex.trimeffectively;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;
import io.github.cylevex.trimeffectively.client.TreClientConfig;
import io.github.cylevex.trimeffectively.config.TreConfig;
import io.github.cylevex.trimeffectively.engine.TrimStamp;
import java.nio.file.Files;
import java.util.List;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

class ClientJobsTest {
    /**
     * Config values with the one flag off; after it is written, hijackTrimDuplicationRecipes reads
     * as false.
     */
    static final TreConfig.Values OFF = new TreConfig.Values(false);

    /** Connects the shared client to a fresh non-integrated server on the game's world. */
    static MinecraftServer remote(Game g) {
        MinecraftServer s = new MinecraftServer(g.dir.resolve("world"));
        s.start();
        s.join("P", Game.client);
        // One client tick lets the join, and the config sent with it, arrive before the caller
        // asserts.
        Game.client.tick();
        return s;
    }

    static ConfigScreen screen() {
        return (ConfigScreen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).getFirst()
                .getModConfigScreenFactory().create(null);
    }

    static BooleanListEntry toggle(ConfigScreen s) {
        return (BooleanListEntry) s.getEntries().stream().filter(e -> e instanceof BooleanListEntry).findFirst().orElseThrow();
    }

    @Test
    void remoteClientGetsServerConfigOnJoinAndReload() {
        try (Game g = Game.start()) {
            // Written before the server starts, so the server loads the flag off and sends that on
            // join.
            TreConfig.write(OFF);
            MinecraftServer s = remote(g);
            assertTrue(TreClientConfig.readOnly());
            assertFalse(TreClientConfig.values().hijackTrimDuplicationRecipes());
            // A changed file reaches the client only through the reload command, expected to
            // report 1, and a tick to deliver it.
            TreConfig.write(TreConfig.Values.DEFAULT);
            assertEquals(1, s.runCommand(s.consoleSource(), "tre reload"));
            Game.client.tick();
            assertTrue(TreClientConfig.receivedFromServer());
            assertTrue(TreClientConfig.values().hijackTrimDuplicationRecipes());
            Game.client.disconnect();
            s.stop();
        }
    }

    @Test
    void configScreenEditsHostFileAndIsReadOnlyOnRemote() throws Exception {
        try (Game g = Game.start()) {
            ConfigScreen sc = screen();
            assertTrue(sc.isEditable());
            // With no server joined the screen edits the host's own file, whose flag starts on.
            assertTrue(toggle(sc).getValue());
            toggle(sc).setValue(false);
            sc.save();
            assertTrue(Files.readString(g.dir.resolve("config/trimeffectively.json"))
                    .contains("\"hijack_trim_duplication_recipes\": false"));
            MinecraftServer s = remote(g);
            // The file is reset after the server loaded it, yet the screen shows the false value
            // the server sent.
            TreConfig.write(TreConfig.Values.DEFAULT);
            sc = screen();
            assertFalse(sc.isEditable());
            assertFalse(toggle(sc).getValue());
            assertThrows(IllegalStateException.class, sc::save);
            Game.client.disconnect();
            s.stop();
        }
    }

    @Test
    void tooltipHintRevealDisabledAndUntouched() {
        try (Game g = Game.start(Game.pattern("x", "minecraft:sentry", ServerJobsTest.XP))) {
            class_1799 st = ServerJobsTest.sentry();
            List<String> l = ServerJobsTest.text(Game.client.tooltip(st));
            assertEquals(5, l.size(), l.toString());
            assertEquals("Hold Left Shift to reveal the trim's effects", l.get(3));
            class_1041 w = Game.client.method_22683();
            // 340 is the GLFW code for Left Shift, the key the hint names.
            w.pressKey(340);
            List<String> r = ServerJobsTest.text(Game.client.tooltip(st));
            // Disabling the stamp while Shift is held swaps the revealed lines for the disabled
            // notice.
            TrimStamp.setEnabled(st, false);
            l = ServerJobsTest.text(Game.client.tooltip(st));
            w.releaseKey(340);
            assertEquals(List.of("trim_effect.trimeffectively.x.name", " · trim_effect.trimeffectively.x.desc"), r.subList(2, 4));
            assertEquals(5, r.size(), r.toString());
            assertEquals("Trim effects disabled", l.get(3));
            // Only pattern x is written in this game, so a coast trim brings no hint line and the
            // tooltip has four lines.
            assertEquals(4, Game.client.tooltip(Game.trimmed(class_1802.field_8678, "coast", "gold")).size());
        }
    }

    @Test
    void annotatedSoundsNearTheWearerAreLabelledOnTheHud() {
        try (Game g = Game.start(Game.pattern("a", "minecraft:sentry",
                "{\"type\": \"trimeffectively:annotate_sound\", \"client\": true}"))) {
            class_746 p = Game.client.field_1724;
            p.method_5673(class_1304.field_6174, ServerJobsTest.sentry());
            class_243 eye = p.method_33571();
            class_4184 cam = Game.client.field_1773.method_19418();
            cam.setPosition(eye);
            // Camera at the eye with no rotation, so each sound's distance is just its z offset.
            cam.setRotation(new Quaternionf());
            class_2960 bell = Tre.vanilla("block.bell.use");
            // Only the bell gets a subtitle; the note plays without one and is expected under its
            // raw id.
            Game.client.method_1483().register(new class_1146(bell, class_2561.method_43470("Bell rings")));
            for (var s : List.of(List.of("block.bell.use", 5), List.of("block.note", 6), List.of("block.far", 20)))
                Game.client.method_1483().method_4873(new class_1109(Tre.vanilla((String) s.get(0)), class_3419.field_15245,
                        eye.field_1352, eye.field_1351, eye.field_1350 - (int) s.get(1)));
            List<String> hud = Game.client.renderHud();
            assertTrue(hud.containsAll(List.of("Bell rings", "minecraft:block.note")), hud.toString());
            // The sound 20 blocks away is too far to be labelled.
            assertFalse(hud.contains("minecraft:block.far"), hud.toString());
        }
    }
}
