// Stand-in for Minecraft's TranslatableContents (intermediary class_2588): a lang key with arguments,
// resolved through every assets/<namespace>/lang/en_us.json in a class path folder.
package net.minecraft;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class class_2588 implements class_7417 {
    private static final Pattern ARGUMENT = Pattern.compile("%(?:(\\d+)\\$)?s");

    private final String key;
    private final Object[] args;

    public class_2588(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public String method_11022() { return key; }

    /** The en_us text of the key (the key itself when missing), with %s and %n$s replaced by the arguments. */
    @Override public String resolve() {
        int[] next = {0};
        return ARGUMENT.matcher(Language.EN_US.getOrDefault(key, key)).replaceAll(m -> Matcher.quoteReplacement(
                arg(m.group(1) == null ? next[0]++ : Integer.parseInt(m.group(1)) - 1)));
    }

    private String arg(int index) {
        if (index >= args.length) return "";
        return args[index] instanceof class_2561 component ? component.getString() : String.valueOf(args[index]);
    }

    /**
     * The en_us lines, read on first use. Lang files come from class path folders only: the mod's
     * resources in a run or a test are a folder, and no jar here holds any.
     */
    private static final class Language {
        static final Map<String, String> EN_US = load();

        private static Map<String, String> load() {
            List<Path> roots = new ArrayList<>();
            try {
                for (URL url : Collections.list(class_2588.class.getClassLoader().getResources("assets"))) {
                    if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()));
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Could not list the assets folders", e);
            }
            Map<String, String> lines = new HashMap<>();
            new class_3300(roots).listJson("lang").forEach((file, json) -> {
                if (file.method_12832().equals("en_us")) json.getAsJsonObject().entrySet().forEach(e -> lines.put(e.getKey(), e.getValue().getAsString()));
            });
            return lines;
        }
    }
}
