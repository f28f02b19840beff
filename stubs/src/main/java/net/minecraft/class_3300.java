// Stand-in for Minecraft's ResourceManager (intermediary class_3300): reads JSON files from data roots.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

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
        Set<Path> roots = new LinkedHashSet<>();
        String classPath = System.getProperty("java.class.path", "");
        for (String entry : classPath.split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            Path path = Paths.get(entry);
            if (Files.isDirectory(path)) {
                Path data = path.resolve("data");
                if (Files.isDirectory(data)) roots.add(data.toAbsolutePath().normalize());
            } else if (Files.isRegularFile(path) && entry.endsWith(".jar") && jarHasData(path)) {
                Path data = jarRoot(path.toAbsolutePath().toUri()).resolve("data");
                if (Files.isDirectory(data)) roots.add(data);
            }
        }
        // Class loaders that do not show up in java.class.path (e.g. a test runner's manifest-only jar).
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = class_3300.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources("data");
            for (URL url : Collections.list(urls)) {
                Path data = toPath(url);
                if (data != null && Files.isDirectory(data)) roots.add(data);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot list class path data folders", e);
        }
        return new ArrayList<>(roots);
    }

    private static boolean jarHasData(Path jar) {
        try (ZipFile zip = new ZipFile(jar.toFile())) {
            return zip.stream().anyMatch(entry -> entry.getName().startsWith("data/"));
        } catch (IOException e) {
            return false;
        }
    }

    private static Path toPath(URL url) {
        try {
            if ("file".equals(url.getProtocol())) return Paths.get(url.toURI()).toAbsolutePath().normalize();
            if ("jar".equals(url.getProtocol())) {
                String spec = url.toString();
                int bang = spec.indexOf("!/");
                URI jar = new URI(spec.substring("jar:".length(), bang));
                return jarRoot(jar).resolve(spec.substring(bang + 2));
            }
        } catch (Exception e) {
            System.err.println("[data] ignoring class path data folder " + url + ": " + e);
        }
        return null;
    }

    private static Path jarRoot(URI jarFile) {
        URI uri = URI.create("jar:" + jarFile);
        FileSystem fs;
        try {
            fs = FileSystems.newFileSystem(uri, Map.of());
        } catch (FileSystemAlreadyExistsException e) {
            fs = FileSystems.getFileSystem(uri);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + jarFile, e);
        }
        return fs.getPath("/");
    }
}
