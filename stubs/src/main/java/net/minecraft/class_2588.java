// Stand-in for Minecraft's TranslatableContents (intermediary class_2588): a lang key with arguments,
// resolved through every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class class_2588 implements class_7417 {
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() { return key; }

    /** The en_us text of the key (the key itself when missing), with %s and %n$s replaced by the arguments. */
    @Override public String resolve() {
        String format = language().getOrDefault(key, key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < format.length(); i++) {
            char c = format.charAt(i);
            if (c != '%' || i + 1 >= format.length()) { out.append(c); continue; }
            char d = format.charAt(i + 1);
            if (d == '%') { out.append('%'); i++; continue; }
            if (d == 's') { out.append(arg(next++)); i++; continue; }
            int j = i + 1;
            while (j < format.length() && Character.isDigit(format.charAt(j))) j++;
            if (j > i + 1 && format.startsWith("$s", j)) {
                out.append(arg(Integer.parseInt(format.substring(i + 1, j)) - 1));
                i = j + 1;
                continue;
            }
            out.append(c);
        }
        return out.toString();
    }

    private String arg(int index) {
        if (index < 0 || index >= args.length) return "";
        Object arg = args[index];
        return arg instanceof class_2561 component ? component.getString() : String.valueOf(arg);
    }

    private static synchronized Map<String, String> language() {
        if (language == null) language = load();
        return language;
    }

    private static Map<String, String> load() {
        Map<String, String> out = new HashMap<>();
        try {
            Enumeration<URL> roots = class_2588.class.getClassLoader().getResources("assets");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("file")) {
                    try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                        for (Path ns : namespaces.toList()) {
                            Path file = ns.resolve("lang/en_us.json");
                            if (Files.isRegularFile(file)) {
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) { read(reader, out); }
                            }
                        }
                    }
                } else if (root.getProtocol().equals("jar")) {
                    JarURLConnection connection = (JarURLConnection) root.openConnection();
                    connection.setUseCaches(false);
                    try (JarFile jar = connection.getJarFile()) {
                        for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                            String[] parts = entry.getName().split("/");
                            if (parts.length == 4 && parts[0].equals("assets") && parts[2].equals("lang") && parts[3].equals("en_us.json")) {
                                try (InputStream in = jar.getInputStream(entry)) { read(new InputStreamReader(in, StandardCharsets.UTF_8), out); }
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
        return out;
    }

    private static void read(Reader reader, Map<String, String> out) {
        JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) out.put(e.getKey(), e.getValue().getAsString());
    }

    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
