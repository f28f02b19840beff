// Stand-in for Minecraft's Level (intermediary class_1937): only what the mod uses.
package net.minecraft;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));

    private final class_5321<class_1937> dimension;
    private final class_5455 registries;
    private final boolean clientSide;
    protected long gameTime;

    protected class_1937(class_5321<class_1937> dimension, class_5455 registries, boolean clientSide) {
        this.dimension = dimension;
        this.registries = registries;
        this.clientSide = clientSide;
    }

    public boolean method_8608() { return clientSide; }

    public class_5455 method_30349() { return registries; }

    public class_5321<class_1937> method_27983() { return dimension; }

    /**
     * In this stub the game time is a bare field that this class never advances, whereas
     * Minecraft's Level reads it from its level data.
     */
    public long method_75260() { return gameTime; }

    /** The level has no blocks: every position holds air. */
    public class_2680 method_8320(class_2338 pos) { return class_2680.AIR; }

    /** Adds a particle (the stand-in draws none). */
    public void method_8406(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {}
}
