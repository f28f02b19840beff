package io.github.cylevex.trimeffectively;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.MixinAgent;
import net.minecraft.class_1132;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_310;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

/**
 * Test harness: the mod starts once through its entrypoints, as the host starts it; each test then gets an
 * integrated server on a fresh world whose data pack ({@code datapacks/test/data/test/...}) it writes, with the
 * client connected and one player joined.
 */
final class Game implements AutoCloseable {
    static class_310 client;

    final Path dir;
    final class_1132 server;
    final class_3222 player;

    /** Starts a game; {@code files} alternate a path under {@code data/test/} and its JSON. */
    static Game start(String... files) {
        init();
        try {
            Path dir = Files.createTempDirectory("tre");
            for (int i = 0; i < files.length; i += 2) {
                Path file = dir.resolve("world/datapacks/test/data/test").resolve(files[i]);
                Files.createDirectories(file.getParent());
                Files.writeString(file, files[i + 1]);
            }
            return new Game(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A pattern entry file {@code test:<name>} whose effects are the given JSON objects. */
    static String[] pattern(String name, String pattern, String... effects) {
        return new String[] {"trimeffectively/tre_pattern/" + name + ".json",
                "{\"pattern\": \"" + pattern + "\", \"effects\": [" + String.join(",", effects) + "]}"};
    }

    /** The files of several {@link #pattern} calls, one after another. */
    static String[] files(String[]... parts) {
        return Stream.of(parts).flatMap(Stream::of).toArray(String[]::new);
    }

    private static synchronized void init() {
        if (client != null) return;
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        client = new class_310();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    private Game(Path dir) {
        this.dir = dir;
        System.setProperty("fabric.gameDir", dir.toString());
        server = new class_1132(dir.resolve("world"), client);
        server.start();
        player = server.join("Player", client);
        MixinAgent.checkNoFailures();
        // The trim-effect index is rebuilt every 10 ticks.
        tick(10);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            client.tick();
        }
    }

    class_3218 level() {
        return server.overworld();
    }

    <T extends class_1297> T spawn(class_1299<T> type, double x) {
        T entity = type.method_5883(level(), class_3730.field_16471);
        entity.method_5814(x, 64, 0);
        level().method_8649(entity);
        return entity;
    }

    /** A stack of {@code item} trimmed with the vanilla pattern and material. */
    static class_1799 trimmed(class_1792 item, String pattern, String material) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(class_9334.field_49607, new class_8053(
                class_7923.TRIM_MATERIAL.method_10223(Tre.vanilla(material)).orElseThrow(),
                class_7923.TRIM_PATTERN.method_10223(Tre.vanilla(pattern)).orElseThrow()));
        return stack;
    }

    /** Puts the stack in the slot and lets the engine see it. */
    void wear(class_1309 entity, class_1304 slot, class_1799 stack) {
        entity.method_5673(slot, stack);
        tick(10);
    }

    int command(String line) {
        return server.runCommand(server.consoleSource(), line);
    }

    @Override
    public void close() {
        client.disconnect();
        server.stop();
    }
}
