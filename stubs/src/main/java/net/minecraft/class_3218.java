// Stand-in for Minecraft's ServerLevel (intermediary class_3218): only what the mod uses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    /** Where arrivals in the End are placed. */
    public static final class_2338 field_25144 = new class_2338(100, 50, 0);

    private final MinecraftServer server;
    private final class_5217.class_12064 respawnData;
    private final List<class_1297> entities = new ArrayList<>();

    /** Every sound played through {@link #method_60511}, oldest first. */
    public final List<class_3414> playedSounds = new ArrayList<>();
    /** Every game event that reached the level's listeners through {@link #method_32888}, oldest first. */
    public final List<class_6880<class_5712>> deliveredGameEvents = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> dimension, class_5217.class_12064 respawnData) {
        super(dimension, null, false);
        this.server = server;
        this.respawnData = respawnData;
    }

    public MinecraftServer method_8503() { return server; }

    /** The server's current registries (rebuilt on every data reload). */
    @Override
    public class_5455 method_30349() { return server.method_30611(); }

    /** Damage sources over the current registries. */
    public class_8109 method_48963() { return new class_8109(method_30349()); }

    /** The level's respawn data. */
    public class_5217.class_12064 method_74854() { return respawnData; }

    /** A snapshot of the entities in this level. */
    public Iterable<class_1297> method_27909() { return new ArrayList<>(entities); }

    public boolean method_8649(class_1297 entity) {
        if (entities.contains(entity)) return false;
        entities.add(entity);
        return true;
    }

    /** Takes an entity out of this level without removing it (it moves to another level). */
    public void removeEntity(class_1297 entity) { entities.remove(entity); }

    /** One tick: advances the game time, ticks every entity still present, drops the removed ones. */
    public void tick() {
        gameTime++;
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481() && entities.contains(entity)) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    public void method_60511(class_1297 except, double x, double y, double z, class_3414 sound, class_3419 source,
            float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** Sends particles to the clients (the stand-in draws none); gives the count sent. */
    public int method_65096(class_2394 particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        return count;
    }

    /** Delivers a game event to the level's vibration listeners (recorded in {@link #deliveredGameEvents}). */
    public void method_32888(class_6880<class_5712> event, class_243 pos, class_5712.class_7397 context) {
        deliveredGameEvents.add(event);
    }
}
