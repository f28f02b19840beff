// Stand-in for Minecraft's InputConstants (intermediary class_3675): key constants and polling a window's held keys (no GLFW call).
package net.minecraft;

public final class class_3675 {
    /** The "unknown" key (code -1). */
    public static final class_306 field_16237 = new class_306(class_307.field_1668, -1);

    private class_3675() {
    }

    /** True when the key is held in the given window. */
    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyDown(key);
    }

    /** Stand-in for InputConstants.Key: an input type and a code. */
    public static final class class_306 {
        private final class_307 type;
        private final int value;

        public class_306(class_307 type, int value) {
            this.type = type;
            this.value = value;
        }

        public int method_1444() {
            return value;
        }

        public class_307 method_1442() {
            return type;
        }
    }

    /** Stand-in for InputConstants.Type: keyboard key code or mouse button. */
    public enum class_307 {
        field_1668,
        field_1672
    }
}
