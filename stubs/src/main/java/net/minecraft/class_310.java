// Stand-in for Minecraft's client (intermediary class_310): the singleton client, its level, player, connection and a headless frame.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    /** The client level, or null when not connected. */
    public class_638 field_1687;
    /** The local player, or null when not connected. */
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757();
    public final class_327 field_1772 = new class_327();

    private final class_1041 window = new class_1041(854, 480);
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_634 connection;
    private class_1132 integratedServer;
    private class_3222 serverPlayer;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return connection;
    }

    public class_1132 method_1576() {
        return integratedServer;
    }

    /** True while this client hosts the world it is in. */
    public boolean method_1496() {
        return integratedServer != null;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    /** Queues a task for the client thread; it runs in the next {@link #tick()}. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One client tick: runs the queued tasks. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    /** Joins serverPlayer's world: a connection with the server's registries, a client level and a local player. */
    public void connect(MinecraftServer server, class_3222 serverPlayer) {
        class_5455 registries = server.method_30611();
        class_3218 serverLevel = serverPlayer.method_51469();
        this.connection = new class_634(registries);
        this.field_1687 = new class_638(serverLevel.method_27983(), registries);
        this.field_1724 = new class_746(field_1687);
        field_1724.method_5814(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        this.integratedServer = server instanceof class_1132 hosted ? hosted : null;
        this.serverPlayer = serverPlayer;
        serverPlayer.setConnectedClient(this);
    }

    /** Leaves the world: fires the disconnect event, then drops connection, level and player. */
    public void disconnect() {
        if (connection == null) {
            return;
        }
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(connection, this);
        serverPlayer.setConnectedClient(null);
        connection = null;
        field_1687 = null;
        field_1724 = null;
        integratedServer = null;
        serverPlayer = null;
    }

    /**
     * The tooltip lines of a stack: its name, then for a trimmed stack the upgrade header and the
     * pattern and material lines; then the tooltip callback edits them.
     */
    public List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        class_8053 trim = stack.method_58694(class_9334.field_49607);
        if (trim != null) {
            lines.add(class_2561.method_43471("item.minecraft.smithing_template.upgrade"));
            trim.comp_3180().method_40230().ifPresent(key -> lines.add(trimLine("trim_pattern.", key.method_29177())));
            trim.comp_3179().method_40230().ifPresent(key -> lines.add(trimLine("trim_material.", key.method_29177())));
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, class_1836.NORMAL, lines);
        return lines;
    }

    private static class_2561 trimLine(String prefix, class_2960 id) {
        return class_2561.method_43470(" ")
                .method_10852(class_2561.method_43471(prefix + id.method_12836() + "." + id.method_12832()));
    }

    /** Draws one HUD frame through the HUD callback and returns the text it drew, in order. */
    public List<String> renderHud() {
        class_332 graphics = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, new class_9779());
        return graphics.drawnText();
    }
}
