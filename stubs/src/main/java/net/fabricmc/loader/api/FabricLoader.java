// Stand-in for Fabric Loader's FabricLoader: game/config folders and fabric.mod.json entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The folder in system property {@code fabric.gameDir}, else the working directory. */
    public Path getGameDir() {
        String dir = System.getProperty("fabric.gameDir");
        return (dir == null ? Path.of("") : Path.of(dir)).toAbsolutePath();
    }

    public Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    /** Instances of every class that a fabric.mod.json on the class path lists under {@code entrypoints.<key>}. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (JsonObject mod : modJsons()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints == null || !entrypoints.has(key)) continue;
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
                String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                try {
                    Class<?> cls = Class.forName(name, true, classLoader());
                    out.add(type.cast(cls.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException | ClassCastException e) {
                    throw new RuntimeException("Could not create entrypoint " + key + " " + name, e);
                }
            }
        }
        return out;
    }

    /** Every fabric.mod.json on the class path, parsed; a mod id seen twice counts once (the first). */
    public static List<JsonObject> modJsons() {
        List<JsonObject> out = new ArrayList<>();
        Set<String> ids = new HashSet<>();
        try {
            for (URL url : Collections.list(classLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    if (ids.add(mod.has("id") ? mod.get("id").getAsString() : url.toString())) out.add(mod);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read fabric.mod.json", e);
        }
        return out;
    }

    private static ClassLoader classLoader() {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        return context != null ? context : ClassLoader.getSystemClassLoader();
    }
}
