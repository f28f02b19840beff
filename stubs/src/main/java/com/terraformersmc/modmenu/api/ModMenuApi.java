// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint a mod implements to offer a config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** The factory for the mod's config screen; by default the mod has none. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
