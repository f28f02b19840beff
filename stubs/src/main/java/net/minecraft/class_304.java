// Stand-in for Minecraft's KeyMapping (intermediary class_304): name, default and current key, category.
package net.minecraft;

import java.util.Map;

public class class_304 {
    private static final Map<Integer, String> KEY_NAMES = Map.of(
            340, "Left Shift", 344, "Right Shift", 341, "Left Control", 345, "Right Control",
            342, "Left Alt", 346, "Right Alt", 32, "Space");

    private final String name;
    private final class_3675.class_306 defaultKey;
    private final class_11900 category;
    private class_3675.class_306 boundKey;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.name = name;
        this.defaultKey = new class_3675.class_306(type, key);
        this.boundKey = defaultKey;
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public class_3675.class_306 boundKey() {
        return boundKey;
    }

    /** The display name of the currently bound key. */
    public class_2561 method_16007() {
        int code = boundKey.method_1444();
        if (boundKey.method_1442() == class_3675.class_307.field_1672) {
            return class_2561.method_43470("Button " + (code + 1));
        }
        if (KEY_NAMES.containsKey(code)) {
            return class_2561.method_43470(KEY_NAMES.get(code));
        }
        if (code > 32 && code < 97) {
            return class_2561.method_43470(String.valueOf((char) code));
        }
        return class_2561.method_43470(code < 0 ? "Not Bound" : "Key " + code);
    }

    /** Stand-in for KeyMapping.Category: a category identified by an id. */
    public static final class class_11900 {
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }

        public class_2960 id() {
            return id;
        }
    }
}
