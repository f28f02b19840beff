// Stand-in for Minecraft's Level (intermediary class_1937): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("the_end"));

    private final class_5321<class_1937> dimension;
    private final class_5455 registries;
    private final boolean clientSide;
    private final class_5217 levelData;
    private final class_8109 damageSources;
    protected long gameTime;

    /** A particle added through {@link #method_8406}. */
    public record AddedParticle(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {}

    /** Every particle added to this level, oldest first. */
    public final List<AddedParticle> addedParticles = new ArrayList<>();

    /** A level whose respawn point is (0, 64, 0) in its own dimension. */
    protected class_1937(class_5321<class_1937> dimension, class_5455 registries, boolean clientSide) {
        this(dimension, registries, clientSide,
                new class_5217(new class_5217.class_12064(dimension, new class_2338(0, 64, 0))));
    }

    protected class_1937(class_5321<class_1937> dimension, class_5455 registries, boolean clientSide, class_5217 levelData) {
        this.dimension = dimension;
        this.registries = registries;
        this.clientSide = clientSide;
        this.levelData = levelData;
        this.damageSources = new class_8109(registries);
    }

    public boolean method_8608() { return clientSide; }

    public class_5455 method_30349() { return registries; }

    public class_5321<class_1937> method_27983() { return dimension; }

    public long method_75260() { return gameTime; }

    /** The level has no blocks: every position holds air. */
    public class_2680 method_8320(class_2338 pos) { return class_2680.AIR; }

    public void method_8406(class_2394 particle, double x, double y, double z, double dx, double dy, double dz) {
        addedParticles.add(new AddedParticle(particle, x, y, z, dx, dy, dz));
    }

    public class_8109 method_48963() { return damageSources; }

    /** The level's respawn data, held by its level data. */
    public class_5217.class_12064 method_74854() { return levelData.respawnData(); }

    public class_5217 levelData() { return levelData; }
}
