// Stand-in for Minecraft's ResourceManager (intermediary class_3300): reads JSON files from data roots.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** Data roots are folders holding namespaces (a {@code data/} folder); later roots override earlier ones. */
public class class_3300 {
    private final List<Path> dataRoots;

    public class_3300(List<Path> dataRoots) {
        this.dataRoots = List.copyOf(dataRoots);
    }

    public List<Path> dataRoots() { return dataRoots; }

    /** Every {@code <root>/<ns>/<directory>/**.json} as {@code <ns>:<relative path without .json>}. */
    public Map<class_2960, JsonElement> listJson(String directory) {
        Map<class_2960, JsonElement> found = new LinkedHashMap<>();
        for (Path root : dataRoots) {
            for (Path namespaceDir : children(root)) {
                String namespace = fileName(namespaceDir);
                Path dir = namespaceDir.resolve(directory);
                if (!Files.isDirectory(dir)) continue;
                List<Path> files;
                try (Stream<Path> walk = Files.walk(dir)) {
                    files = walk.filter(p -> Files.isRegularFile(p) && p.toString().endsWith(".json")).sorted().toList();
                } catch (IOException e) {
                    throw new IllegalStateException("Cannot list " + dir, e);
                }
                for (Path file : files) {
                    String relative = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/");
                    class_2960 id = class_2960.method_60655(namespace, relative.substring(0, relative.length() - ".json".length()));
                    try (Reader reader = Files.newBufferedReader(file)) {
                        found.put(id, JsonParser.parseReader(reader));
                    } catch (IOException | RuntimeException e) {
                        System.err.println("[data] cannot read " + id + " from " + file + ": " + e.getMessage());
                    }
                }
            }
        }
        return found;
    }

    private static List<Path> children(Path root) {
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> list = Files.list(root)) {
            return list.filter(Files::isDirectory).sorted().toList();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list " + root, e);
        }
    }

    private static String fileName(Path path) {
        String name = path.getFileName().toString();
        return name.endsWith("/") ? name.substring(0, name.length() - 1) : name;
    }

    /** Every {@code data/} folder on the class path, in class path order: directories and jars alike. */
    public static List<Path> classPathDataRoots() {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(class_3300.class.getClassLoader().getResources("data"))) {
                roots.add(toPath(url));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list class path data folders", e);
        }
        return roots;
    }

    /** The folder behind a class path URL; a jar's file system is opened the first time one of its folders is. */
    private static Path toPath(URL url) throws IOException, URISyntaxException {
        URI uri = url.toURI();
        if ("jar".equals(uri.getScheme())) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException alreadyOpen) {
                // opened for an earlier folder or reload
            }
        }
        return Paths.get(uri);
    }
}
