/*
 * Client entry point that wires, in order, the trim tooltip hook, the HUD renderer for sound
 * labels and the receiver for the server's config values, then logs one ready line.
 */
package io.github.cylevex.trimeffectively;

import io.github.cylevex.trimeffectively.client.SoundAnnotations;
import io.github.cylevex.trimeffectively.client.TreClientConfig;
import io.github.cylevex.trimeffectively.client.TrimTooltip;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrimeffectivelyClient implements ClientModInitializer {
    /**
     * The logger name is the shared mod id with "/client" appended, so client log lines can be
     * told apart from the common logger's.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(Trimeffectively.MOD_ID + "/client");

    @Override
    public void onInitializeClient() {
        TrimTooltip.register();
        // Render on-screen labels for annotated sounds.
        SoundAnnotations.register();
        // Client-side receiver for the server's config sync.
        TreClientConfig.register();
        LOGGER.info("TOMC-Trim Effectively client ready");
    }
}
