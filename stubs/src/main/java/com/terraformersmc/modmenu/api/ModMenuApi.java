// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint a mod implements to offer a config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
