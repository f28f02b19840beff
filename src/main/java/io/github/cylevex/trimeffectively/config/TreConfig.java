/*
 * Loads and saves one boolean setting as a JSON object in the loader's config directory, and keeps
 * the last value seen in a static cache. read goes to disk each time and refreshes the cache from
 * the file, or from the defaults on any failure. cached returns that value without touching disk
 * and holds the defaults until the first read or successful write. write replaces the whole file
 * with a single-key object.
 */
package io.github.cylevex.trimeffectively.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.github.cylevex.trimeffectively.Trimeffectively;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * tre config at {@code config/trimeffectively.json}, re-read on every {@link #read()}. A read may
 * rewrite the file to add a missing key with its default, but never changes an existing value.
 */
public final class TreConfig {

    private static final String FILE_NAME = "trimeffectively.json";
    private static final String HIJACK_TRIM_DUPLICATION = "hijack_trim_duplication_recipes";
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    /**
     * This flag lives for the whole process, so only the first failed read logs a warning and
     * later failures fall back silently.
     */
    private static boolean warned;
    private static Values cached = Values.DEFAULT;

    public record Values(boolean hijackTrimDuplicationRecipes) {

        public static final Values DEFAULT = new Values(true);

        public Values withHijackTrimDuplicationRecipes(boolean hijackTrimDuplicationRecipes) {
            return new Values(hijackTrimDuplicationRecipes);
        }
    }

    public static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    /** Reads the file fresh (missing → written with defaults); unreadable → defaults + one warning. */
    public static Values read() {
        Path file = file();
        // The returned defaults do not depend on whether writing them succeeded.
        if (!Files.isRegularFile(file)) {
            writeDefault(file);
            cached = Values.DEFAULT;
            return cached;
        }
        try {
            // Input that fails to parse, or whose top level is not an object, throws a
            // RuntimeException that the catch turns into the defaults.
            JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            boolean hijack = Values.DEFAULT.hijackTrimDuplicationRecipes();
            if (root.has(HIJACK_TRIM_DUPLICATION)) {
                // getAsBoolean alone would read "yes" or 1 as false.
                JsonPrimitive value = root.getAsJsonPrimitive(HIJACK_TRIM_DUPLICATION);
                // getAsJsonPrimitive throws for an object, array or null value, and this throws
                // for a number or string, so any non-boolean yields the defaults and leaves the
                // file unchanged.
                if (!value.isBoolean()) throw new IllegalStateException("not a boolean: " + value);
                hijack = value.getAsBoolean();
            } else {
                // Key missing from the file: persist the default so it shows up in the file.
                root.addProperty(HIJACK_TRIM_DUPLICATION, hijack);
                // Re-serialising the parsed root keeps any other keys but reformats the file; if
                // this write fails, the catch returns the default, which equals the value just
                // added.
                Files.writeString(file, GSON.toJson(root) + System.lineSeparator(), StandardCharsets.UTF_8);
            }
            cached = new Values(hijack);
            return cached;
        } catch (IOException | RuntimeException e) {
            if (!warned) {
                warned = true;
                Trimeffectively.LOGGER.warn("[tre] cannot read {}, using defaults: {}", file, e.toString());
            }
            cached = Values.DEFAULT;
            return cached;
        }
    }

    public static Values cached() {
        return cached;
    }

    /**
     * The file is rebuilt from values alone, dropping any other keys; the cache changes only on
     * success, and false is returned otherwise.
     */
    public static boolean write(Values values) {
        JsonObject root = new JsonObject();
        root.addProperty(HIJACK_TRIM_DUPLICATION, values.hijackTrimDuplicationRecipes());
        Path file = file();
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, GSON.toJson(root) + System.lineSeparator(), StandardCharsets.UTF_8);
            cached = values;
            Trimeffectively.LOGGER.info("[tre] wrote config {} ({}={})",
                    file, HIJACK_TRIM_DUPLICATION, values.hijackTrimDuplicationRecipes());
            return true;
        } catch (IOException e) {
            Trimeffectively.LOGGER.warn("[tre] cannot write {}: {}", file, e.toString());
            return false;
        }
    }

    /** Freshly-read {@code hijack_trim_duplication_recipes}. */
    public static boolean hijackTrimDuplicationRecipes() {
        // Each call re-reads the file, so edits made while the game runs take effect without a
        // restart.
        return read().hijackTrimDuplicationRecipes();
    }

    /**
     * Write failures are only logged; the caller continues with the defaults either way.
     */
    private static void writeDefault(Path file) {
        JsonObject root = new JsonObject();
        root.addProperty(HIJACK_TRIM_DUPLICATION, Values.DEFAULT.hijackTrimDuplicationRecipes());
        try {
            Files.createDirectories(file.toAbsolutePath().getParent());
            Files.writeString(file, GSON.toJson(root) + System.lineSeparator(), StandardCharsets.UTF_8);
            Trimeffectively.LOGGER.info("[tre] wrote default config {}", file);
        } catch (IOException e) {
            Trimeffectively.LOGGER.warn("[tre] cannot write {}: {}", file, e.toString());
        }
    }

    private TreConfig() {}
}
