// Stand-in for Fabric Loader's FabricLoader: the config folder and fabric.mod.json entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** "config" in the game folder: system property {@code fabric.gameDir}, else the working directory. */
    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", "")).toAbsolutePath().resolve("config");
    }

    /** Instances of every class that a fabric.mod.json on the class path lists under {@code entrypoints.<key>}. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : modJsons()) {
            // A fabric.mod.json with no entrypoints object or no array for this key makes this
            // throw a NullPointerException, and an entry written as an object or as a
            // Class::member reference fails; Fabric Loader skips such mods and accepts both forms.
            for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                try {
                    out.add(type.cast(Class.forName(entry.getAsString(), true, classLoader()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not create entrypoint " + key + " " + entry, e);
                }
            }
        }
        return out;
    }

    /** Every fabric.mod.json on the class path, parsed. */
    public static List<JsonObject> modJsons() {
        List<JsonObject> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(classLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    out.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : ClassLoader.getSystemClassLoader();
    }
}
