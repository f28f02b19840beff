// Stand-in for Minecraft's PackRepository (intermediary class_3283): the built-in data plus the world's data packs.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

/**
 * Pack ids: {@code vanilla} is every {@code data/} folder on the class path; {@code file/<name>} is
 * {@code <world>/datapacks/<name>/data}. Every pack found is selected.
 */
public class class_3283 {
    public static final String BUILT_IN = "vanilla";
    private final Path datapacksDir;

    public class_3283(Path datapacksDir) { this.datapacksDir = datapacksDir; }

    /** The selected pack ids: the built-in data, then every world data pack present now (by folder name). */
    public Collection<String> method_29210() {
        List<String> ids = new ArrayList<>();
        ids.add(BUILT_IN);
        if (Files.isDirectory(datapacksDir)) {
            try (Stream<Path> packs = Files.list(datapacksDir)) {
                packs.filter(p -> Files.isDirectory(p.resolve("data"))).map(p -> p.getFileName().toString()).sorted()
                        .forEach(name -> ids.add("file/" + name));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot list " + datapacksDir, e);
            }
        }
        return ids;
    }

    /** The data roots of the given packs, in the given order. */
    public List<Path> dataRoots(Collection<String> packIds) {
        List<Path> roots = new ArrayList<>();
        for (String id : packIds) {
            if (id.equals(BUILT_IN)) roots.addAll(class_3300.classPathDataRoots());
            else roots.add(datapacksDir.resolve(id.substring("file/".length())).resolve("data"));
        }
        return roots;
    }
}
