// Stand-in for Minecraft's KeyMapping (intermediary class_304): a bound key and its display name.
package net.minecraft;

import java.util.Map;

public class class_304 {
    private static final Map<Integer, String> KEY_NAMES = Map.of(
            340, "Left Shift", 344, "Right Shift", 341, "Left Control", 345, "Right Control",
            342, "Left Alt", 346, "Right Alt", 32, "Space");

    private final class_3675.class_306 boundKey;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.boundKey = new class_3675.class_306(type, key);
    }

    public class_3675.class_306 boundKey() {
        return boundKey;
    }

    /** The display name of the currently bound key. */
    public class_2561 method_16007() {
        int code = boundKey.method_1444();
        return class_2561.method_43470(KEY_NAMES.getOrDefault(code, "Key " + code));
    }

    /** Stand-in for KeyMapping.Category. */
    public static final class class_11900 {
        private class_11900() {
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900();
        }
    }
}
