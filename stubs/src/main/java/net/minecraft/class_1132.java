// Stand-in for Minecraft's integrated server (intermediary class_1132): a server hosted by the client.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_1132 extends MinecraftServer {
    public class_1132(Path worldDir, class_310 client) {
        super(worldDir);
    }
}
