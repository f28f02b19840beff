// Stand-in for Minecraft's CommandBuildContext (intermediary class_7157): the registries commands are built with.
package net.minecraft;

public class class_7157 {
    private final class_7225.class_7874 registries;

    public class_7157(class_7225.class_7874 registries) { this.registries = registries; }

    public class_7225.class_7874 registries() { return registries; }
}
