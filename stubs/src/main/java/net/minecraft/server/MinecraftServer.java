// Stand-in for Minecraft's MinecraftServer: levels, players, data loading, commands and the tick.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.registry.DynamicRegistries;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
    private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftServer");

    private final Path worldDir;
    private final class_3283 packRepository;
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 playerList = new class_3324();
    private final Set<class_3222> operators = new HashSet<>();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_2168 console = new class_2168(this, null, 4);
    private class_6860 resourceManager;
    private class_5455 registries;
    private class_1863 recipeManager;
    private Map<class_2960, class_52> lootTables = Map.of();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
        this.packRepository = new class_3283(worldDir.resolve("datapacks"));
    }

    /** Loads the data, creates the levels, registers the commands and fires SERVER_STARTED. */
    public void start() {
        loadData(packRepository.method_29210());
        for (class_5321<class_1937> key : List.of(class_1937.field_25179, class_1937.field_25180, class_1937.field_25181)) {
            class_2338 spawn = key.equals(class_1937.field_25181) ? class_3218.field_25144 : new class_2338(0, 64, 0);
            levels.put(key, new class_3218(this, key, new class_5217.class_12064(key, spawn)));
        }
        class_2170.class_5364 environment = this instanceof class_1132
                ? class_2170.class_5364.INTEGRATED : class_2170.class_5364.DEDICATED;
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), environment);
        LOGGER.info("Server started on {}", worldDir);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    /** One tick: every level ticks its entities, queued tasks run, then END_SERVER_TICK fires. */
    public void tick() {
        // Only END_SERVER_TICK fires in this stub; Fabric's START_SERVER_TICK, which the game
        // fires before the levels tick, never fires here.
        for (class_3218 level : levels.values()) level.tick();
        runTasks();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Queues {@code task} to run on the next tick. */
    public void execute(Runnable task) { tasks.add(task); }

    /** Runs the tasks still queued. */
    public void stop() {
        // Unlike the game, this stub saves nothing on stop and fires neither SERVER_STOPPING nor
        // SERVER_STOPPED.
        runTasks();
        LOGGER.info("Server stopped");
    }

    private void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    // ---- players

    /** A new player at the overworld's spawn, added to the player list and connected to {@code client}; fires JOIN. */
    public class_3222 join(String name, class_310 client) {
        class_3218 overworld = overworld();
        class_3222 player = new class_3222(this, overworld);
        class_2338 spawn = overworld.method_74854().method_74897();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        overworld.method_8649(player);
        playerList.add(player);
        client.connect(this, player);
        LOGGER.info("{} joined the game", name);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, ServerPlayNetworking.getSender(player), this);
        return player;
    }

    /** The player that replaces a dead one at the overworld's spawn, keeping the attachments that copy on death. */
    public class_3222 respawn(class_3222 dead) {
        dead.method_51469().removeEntity(dead);
        playerList.method_14571().remove(dead);
        class_3218 overworld = overworld();
        class_3222 player = new class_3222(this, overworld);
        class_2338 spawn = overworld.method_74854().method_74897();
        player.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        player.copyAttachmentsOnDeath(dead);
        overworld.method_8649(player);
        playerList.add(player);
        return player;
    }

    public void setOperator(class_3222 player, boolean operator) {
        // Operator status is kept per player object and never saved, unlike the game's persisted
        // operator list, so the player that respawn returns starts without it.
        if (operator) operators.add(player);
        else operators.remove(player);
    }

    public boolean isOperator(class_3222 player) { return operators.contains(player); }

    public class_3324 method_3760() { return playerList; }

    // ---- levels

    public Iterable<class_3218> method_3738() { return levels.values(); }

    public class_3218 level(class_5321<class_1937> key) { return levels.get(key); }

    public class_3218 overworld() { return levels.get(class_1937.field_25179); }

    // ---- commands

    public class_2168 consoleSource() { return console; }

    /** Runs one command line; a failure is sent to the source as an error and gives 0. */
    public int runCommand(class_2168 source, String line) {
        try {
            // The line goes to the dispatcher as it is; the game strips a leading slash from
            // console commands and this stub does not, so a line such as "/say hi" fails to parse
            // here.
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        } catch (RuntimeException e) {
            LOGGER.error("Command '{}' failed", line, e);
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }

    // ---- data

    public class_5455 method_30611() { return registries; }

    public class_1863 method_3772() { return recipeManager; }

    public class_3283 method_3836() { return packRepository; }

    /** The loaded loot table {@code id}, or an empty table. */
    public class_52 lootTable(class_2960 id) { return lootTables.getOrDefault(id, class_52.EMPTY); }

    /** Reloads the data of the given packs, then fires END_DATA_PACK_RELOAD. */
    public CompletableFuture<Void> method_29439(Collection<String> packs) {
        // The reload runs at once on the calling thread and START_DATA_PACK_RELOAD never fires,
        // unlike the game, which fires it and then reloads asynchronously.
        try {
            loadData(packs);
        } catch (RuntimeException e) {
            LOGGER.error("Failed to reload data packs", e);
            ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, resourceManager, false);
            return CompletableFuture.failedFuture(e);
        }
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, resourceManager, true);
        return CompletableFuture.completedFuture(null);
    }

    /** Registries, then recipes, then loot tables, from the data roots of {@code packs}. */
    private void loadData(Collection<String> packs) {
        class_6860 manager = new class_6860(packRepository.dataRoots(packs));
        class_5455 access = buildRegistries(manager);

        List<class_8786<?>> recipes = new ArrayList<>();
        manager.listJson("recipe").forEach((id, json) -> {
            try {
                recipes.add(class_1863.decode(id, json, access));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}: {}", id, e.getMessage());
            }
        });
        class_1863 recipeManager = new class_1863(access);
        recipeManager.method_20705(class_10289.method_64700(recipes), manager, class_3695.NONE);

        Map<class_2960, class_52> loot = new LinkedHashMap<>();
        manager.listJson("loot_table").forEach((id, json) -> {
            try {
                loot.put(id, class_52.decode(id, json, access));
            } catch (RuntimeException e) {
                LOGGER.error("Couldn't parse loot table {}: {}", id, e.getMessage());
            }
        });

        this.resourceManager = manager;
        this.registries = access;
        this.recipeManager = recipeManager;
        this.lootTables = loot;
        LOGGER.info("Loaded {} recipes, {} loot tables from {} data roots", recipes.size(), loot.size(),
                manager.dataRoots().size());
    }

    /** Data registries (damage types over the vanilla ones, then every Fabric dynamic registry) over the built-in ones. */
    private static class_5455 buildRegistries(class_3300 manager) {
        // Only damage types and Fabric's dynamic registries are loaded from data here; the game
        // also loads its other dynamic registries, such as biomes.
        Map<class_5321<? extends class_2378<?>>, class_2378<?>> data = new LinkedHashMap<>();

        Map<class_5321<class_8110>, class_8110> damageTypes = new LinkedHashMap<>();
        class_8111.bootstrap(damageTypes);
        decodeAll(manager, class_7924.field_42534, class_8110.field_42369).forEach((id, type) ->
                damageTypes.put(class_5321.method_29179(class_7924.field_42534, id), type));
        class_2370<class_8110> damageRegistry = new class_2370<>(class_7924.field_42534);
        damageTypes.forEach(damageRegistry::register);
        data.put(class_7924.field_42534, damageRegistry);

        for (DynamicRegistries.Registration<?> registration : DynamicRegistries.registrations()) {
            data.put(registration.key(), dynamicRegistry(manager, registration));
        }
        return new class_5455.class_6890(data);
    }

    private static <T> class_2378<T> dynamicRegistry(class_3300 manager, DynamicRegistries.Registration<T> registration) {
        class_2370<T> registry = new class_2370<>(registration.key());
        decodeAll(manager, registration.key(), registration.codec()).forEach((id, value) ->
                registry.register(class_5321.method_29179(registration.key(), id), value));
        return registry;
    }

    /** Decodes every file of a registry's data folder; failures are logged with their id and left out. */
    private static <T> Map<class_2960, T> decodeAll(class_3300 manager, class_5321<? extends class_2378<T>> key, Codec<T> codec) {
        class_2960 keyId = key.method_29177();
        String directory = keyId.method_12836().equals("minecraft") ? keyId.method_12832()
                : keyId.method_12836() + "/" + keyId.method_12832();
        Map<class_2960, T> decoded = new LinkedHashMap<>();
        for (Map.Entry<class_2960, JsonElement> file : manager.listJson(directory).entrySet()) {
            DataResult<T> result = codec.parse(JsonOps.INSTANCE, file.getValue());
            if (result.error().isPresent()) {
                LOGGER.error("Failed to decode {} entry {}: {}", keyId, file.getKey(), result.error().get().message());
            } else {
                decoded.put(file.getKey(), result.result().orElseThrow());
            }
        }
        return decoded;
    }
}
