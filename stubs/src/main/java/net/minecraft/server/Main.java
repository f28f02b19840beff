// Stand-in for the game's start: runs the mod entrypoints, a client hosting an integrated server, one player and a console.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1132;
import net.minecraft.class_310;

/**
 * {@code Main <world folder>}: initialises the mod, creates the client and an integrated server on the world,
 * joins player "Player", then ticks 20 times a second, running each standard input line as a console command.
 * {@code stop} or the end of standard input ends it.
 */
public final class Main {
    private static final long TICK_NANOS = 50_000_000L;
    private static final String END = "\u0000end";

    private Main() {}

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Main <world folder>");
            System.exit(2);
        }
        Path world = Paths.get(args[0]).toAbsolutePath();
        java.nio.file.Files.createDirectories(world);

        for (ModInitializer initializer : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            initializer.onInitialize();
        }
        class_310 client = new class_310();
        for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }

        class_1132 server = new class_1132(world, client);
        server.start();
        server.join("Player", client);
        net.fabricmc.loader.impl.MixinAgent.checkNoFailures();

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) lines.add(line);
            } catch (Exception e) {
                System.err.println("console: " + e);
            }
            lines.add(END);
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();

        long next = System.nanoTime();
        boolean running = true;
        while (running) {
            String line;
            while ((line = lines.poll()) != null) {
                String command = line.trim();
                if (line.equals(END) || command.equals("stop") || command.equals("/stop")) {
                    running = false;
                    break;
                }
                if (!command.isEmpty()) server.runCommand(server.consoleSource(), command);
            }
            if (!running) break;
            server.tick();
            client.tick();
            next += TICK_NANOS;
            long wait = next - System.nanoTime();
            if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
        }
        client.disconnect();
        server.stop();
        System.out.flush();
    }
}
