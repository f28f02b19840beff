// Stand-in for Minecraft's WeighedSoundEvents (intermediary class_1146): a sound event's subtitle.
package net.minecraft;

public class class_1146 {
    private final class_2960 id;
    private final class_2561 subtitle;

    /** subtitle may be null (no subtitle). */
    public class_1146(class_2960 id, class_2561 subtitle) {
        this.id = id;
        this.subtitle = subtitle;
    }

    public class_2960 id() {
        return id;
    }

    public class_2561 method_4886() {
        return subtitle;
    }
}
