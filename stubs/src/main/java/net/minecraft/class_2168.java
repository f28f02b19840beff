// Stand-in for Minecraft's CommandSourceStack (intermediary class_2168): who runs a command and where feedback goes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final class_12099.Grants permissions;
    /** Messages sent to a console source (a player source's go to the player), oldest first. */
    public final List<class_2561> consoleMessages = new ArrayList<>();

    /** A source acting as {@code player}, or the console when {@code player} is null. */
    public class_2168(MinecraftServer server, class_3222 player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissions = new class_12099.Grants(permissionLevel);
    }

    public MinecraftServer method_9211() { return server; }

    /** The player behind this source, or null for the console. */
    public class_3222 method_44023() { return player; }

    public class_12099.Grants method_75037() { return permissions; }

    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        send(message.get());
    }

    public void method_9213(class_2561 message) {
        send(message);
    }

    private void send(class_2561 message) {
        if (player != null) {
            player.sendMessage(message);
        } else {
            consoleMessages.add(message);
            System.out.println(message.getString());
        }
    }
}
