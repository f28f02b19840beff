package io.github.cylevex.trimeffectively;

import io.github.cylevex.trimeffectively.command.TreCommand;
import io.github.cylevex.trimeffectively.data.TreRegistries;
import io.github.cylevex.trimeffectively.data.TrimComponents;
import io.github.cylevex.trimeffectively.effect.TreAttributes;
import io.github.cylevex.trimeffectively.effect.TreConditions;
import io.github.cylevex.trimeffectively.engine.PortalTracker;
import io.github.cylevex.trimeffectively.engine.TreEngine;
import io.github.cylevex.trimeffectively.net.TreConfigSync;
import io.github.cylevex.trimeffectively.recipe.TreRecipeSerializers;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Trimeffectively implements ModInitializer {
    /**
     * The mod's namespace, {@link Tre#MOD_ID}. The common and client logger names are derived from
     * this constant.
     */
    public static final String MOD_ID = Tre.MOD_ID;
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        TreConditions.init();
        TreAttributes.init();

        TrimComponents.init();
        TreRecipeSerializers.init();

        // Register the dynamic registries that pack authors write into.
        TreRegistries.init();

        // The tracker and the engine are set up only after every registry and component they read
        // has been registered above.
        PortalTracker.register();

        TreEngine.init();

        // /tre commands.
        TreCommand.init();

        // Sync the server's config to connecting clients.
        TreConfigSync.register();

        // Logged once, after every init call has returned, so its presence shows the full startup
        // sequence completed.
        LOGGER.info("TOMC-Trim Effectively loaded");
    }
}
