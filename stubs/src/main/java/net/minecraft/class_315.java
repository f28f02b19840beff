// Stand-in for Minecraft's Options (intermediary class_315): only the field-of-view option.
package net.minecraft;

public class class_315 {
    private final class_7172<Integer> fov = new class_7172<>(70);

    public class_7172<Integer> method_41808() {
        return fov;
    }
}
