/*
 * Starts a Game with one sentry pattern while System.err is captured, then checks that the
 * tre_pattern registry holds one entry, that the startup log reports tre_pattern=1 and
 * tre_material=0, and that MixinAgent recorded no failures.
 */
package io.github.cylevex.trimeffectively;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.impl.MixinAgent;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersEverythingAndLogsTheRegistrySizes() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try (Game game = Game.start(Game.pattern("sentry", "minecraft:sentry"))) {
            assertEquals(1, game.server.method_30611().method_30530(Tre.TRE_PATTERN).method_10204());
        } finally {
            // The finally block restores the real stderr even if start throws, so later output is
            // not swallowed.
            System.setErr(err);
        }
        assertTrue(log.toString().contains("[tre] server started - tre_pattern=1 tre_material=0"), log.toString());
        assertTrue(MixinAgent.failures().isEmpty(), MixinAgent.failures().toString());
    }
}
