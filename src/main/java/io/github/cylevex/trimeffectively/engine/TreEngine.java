package io.github.cylevex.trimeffectively.engine;

import io.github.cylevex.trimeffectively.Tre;
import io.github.cylevex.trimeffectively.Trimeffectively;
import io.github.cylevex.trimeffectively.data.TrimEffect;
import io.github.cylevex.trimeffectively.effect.ExtraJumps;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.server.MinecraftServer;

/**
 * Drives the periodic server-side work.
 *
 * <p>Every tick it flushes {@link PortalTracker} and reconciles one inventory slot. Every
 * {@link #PERIOD} ticks it rebuilds the trim-effect index and re-applies the attribute
 * entries to every living entity.
 */
public final class TreEngine {
    /** Ticks between rebuilds of the lookup indexes. */
    private static final int PERIOD = 10;

    private static int counter = 0;
    private static final Set<UUID> SEEN = new HashSet<>();
    private static boolean complained = false;

    /**
     * Round-robin cursor over every online player's inventory, one slot per tick. Backstop
     * for items whose stamp was not reconciled elsewhere.
     */
    private static int sweepCursor = 0;

    private TreEngine() {}

    public static void init() {
        // Log the effect registry sizes once the server is up.
        ServerLifecycleEvents.SERVER_STARTED.register(server ->
                describe(server, "server started"));

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            PortalTracker.flush(server);
            sweepInventories(server);

            // The pre-increment puts the first rebuild on tick 10, then 20, 30 and so on. The
            // portal flush and the inventory sweep above still run on every tick.
            if (++counter % PERIOD != 0) return;

            var regs = server.method_30611();
            TrimEffects.update(TrimEffects.load(regs));

            List<AttributeEngine.TrimEntry> entries = AttributeEngine.load(regs);
            // The complained latch is never reset, so an empty entry list is described once per
            // run, not every PERIOD ticks.
            if (entries.isEmpty() && !complained) {
                complained = true;
                describe(server, "engine saw no entries");
            }

            // The set is rebuilt from nothing on each pass. Since 200 is a multiple of PERIOD,
            // pruning always follows a pass that has just refilled it.
            SEEN.clear();
            for (class_3218 level : server.method_3738()) {
                for (class_1297 e : level.method_27909()) {
                    if (!(e instanceof class_1309 living)) continue;
                    SEEN.add(living.method_5667());
                    AttributeEngine.update(living, entries);
                }
            }

            // Every ten seconds, not every half second.
            if (counter % 200 == 0) {
                AttributeEngine.prune(SEEN);
                ExtraJumps.prune(SEEN);
            }
        });
    }

    /**
     * Reconciles one slot per tick, moving round-robin across the online players and, on
     * each full round, to the next slot of their inventories.
     */
    private static void sweepInventories(MinecraftServer server) {
        List<class_3222> players = server.method_3760().method_14571();
        if (players.isEmpty()) return;
        // The cursor never resets. With 3 players, cursors 0, 1 and 2 hit slot 0 of players 0, 1
        // and 2, and cursor 3 hits slot 1 of player 0. A change in player count shifts this
        // mapping.
        int cursor = sweepCursor++;
        class_1661 inv = players.get(cursor % players.size()).method_31548();
        int size = inv.method_5439();
        // A size of zero would make the modulo below divide by zero.
        if (size <= 0) return;
        TrimStamp.reconcile(inv.method_5438((cursor / players.size()) % size));
    }

    /** Logs how many entries both effect registries hold. */
    public static void describe(MinecraftServer server, String reason) {
        var regs = server.method_30611();
        Trimeffectively.LOGGER.info("[tre] {} - tre_pattern={} tre_material={}",
                reason, size(regs, Tre.TRE_PATTERN), size(regs, Tre.TRE_MATERIAL));
    }

    private static int size(class_5455 regs, class_5321<class_2378<TrimEffect>> key) {
        try {
            return regs.method_30530(key).method_10204();
        } catch (RuntimeException e) {
            Trimeffectively.LOGGER.warn("[tre] registry {} lookup failed: {}",
                    key.method_29177(), e.toString());
            // -1 marks a failed lookup in the log, apart from the 0 of an empty registry.
            return -1;
        }
    }

    /** Reloads the server's currently selected data packs. */
    public static void reload(MinecraftServer server) {
        server.method_29439(server.method_3836().method_29210());
    }
}
