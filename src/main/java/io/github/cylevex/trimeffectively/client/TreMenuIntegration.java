package io.github.cylevex.trimeffectively.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * ModMenu integration: provides the config screen built by {@link TreConfigScreen}.
 */
public class TreMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent screen passed in becomes the screen returned to when the menu closes.
        return TreConfigScreen::create;
    }
}
