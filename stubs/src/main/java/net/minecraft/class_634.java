// Stand-in for Minecraft's ClientPacketListener (intermediary class_634): the client's connection and its registries.
package net.minecraft;

public class class_634 {
    private final class_5455 registryAccess;

    public class_634(class_5455 registryAccess) {
        this.registryAccess = registryAccess;
    }

    public class_5455 method_29091() {
        return registryAccess;
    }
}
