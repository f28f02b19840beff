/*
 * Builds the mod's Cloth Config screen from TreClientConfig's editable flag and current values,
 * with one toggle for the trim duplication recipe hijack. The toggle's save consumer writes into a
 * one-element array that the saving runnable reads, so save receives the value chosen in the menu.
 * save writes the file and, only when that succeeds and an integrated server exists, schedules a
 * data pack reload on the server's thread.
 */
package io.github.cylevex.trimeffectively.client;

import io.github.cylevex.trimeffectively.config.TreConfig;

import java.util.Arrays;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_1132;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Cloth Config menu builder for the mod's config, opened through {@link TreMenuIntegration}.
 * The menu is read-only while connected to a server this client does not host.
 */
public final class TreConfigScreen {

    private TreConfigScreen() {
    }

    public static class_437 create(class_437 parent) {
        // Editability and values are captured once, when the screen is built. Joining or leaving a
        // world while the screen is open does not change them.
        boolean editable = TreClientConfig.editable();
        TreConfig.Values current = TreClientConfig.values();
        // Landing variable for the toggle's save consumer, read by the saving runnable.
        boolean[] hijack = { current.hijackTrimDuplicationRecipes() };

        ConfigBuilder b = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43471("config.trimeffectively.title"))
                .setSavingRunnable(() -> save(hijack[0]));

        b.setGlobalized(true);
        // When this is false, the screen still shows the values received from the server but
        // offers no editing.
        b.setEditable(editable);

        ConfigEntryBuilder eb = b.entryBuilder();

        ConfigCategory page = b.getOrCreateCategory(class_2561.method_43471("config.trimeffectively.category.main"));
        // The first line tells the user whether they are seeing the local file or the server's
        // values.
        page.addEntry(eb.startTextDescription(class_2561.method_43471(editable
                ? "config.trimeffectively.scope.local" : "config.trimeffectively.scope.server")).build());
        page.addEntry(section(eb, "recipes"));
        page.addEntry(eb.startBooleanToggle(label("hijack_trim_duplication_recipes"),
                        current.hijackTrimDuplicationRecipes())
                .setDefaultValue(TreConfig.Values.DEFAULT.hijackTrimDuplicationRecipes())
                .setTooltip(tooltip("hijack_trim_duplication_recipes"))
                .setSaveConsumer(v -> hijack[0] = v)
                .build());

        return b.build();
    }

    /** Writes the config to disk, then reloads the integrated server's data packs if there is one. */
    private static void save(boolean hijackTrimDuplicationRecipes) {
        // A failed write skips the reload, so the running server never reloads against a file that
        // was not written.
        if (!TreConfig.write(new TreConfig.Values(hijackTrimDuplicationRecipes))) {
            return;
        }
        class_310 mc = class_310.method_1551();
        class_1132 server = mc.method_1576(); // null on a remote server
        if (server != null) {
            // The reload is handed to the server's own executor rather than run on the calling
            // thread.
            server.execute(() -> server.method_29439(server.method_3836().method_29210()));
        }
    }

    private static class_2561 label(String key) {
        return class_2561.method_43471("config.trimeffectively." + key);
    }

    /**
     * The translated tooltip is split on newlines into separate literal lines, so "A\nB" shows as
     * two rows.
     */
    private static class_2561[] tooltip(String key) {
        return Arrays.stream(class_2561.method_43471("config.trimeffectively." + key + ".tooltip").getString()
                        .split("\n"))
                .map(class_2561::method_43470)
                .toArray(class_2561[]::new);
    }

    private static AbstractConfigListEntry<?> section(ConfigEntryBuilder eb, String key) {
        return eb.startTextDescription(class_2561.method_43471("config.trimeffectively.section." + key))
                .build();
    }

}
