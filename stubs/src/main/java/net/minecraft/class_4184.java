// Stand-in for Minecraft's Camera (intermediary class_4184): a settable position and rotation.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 position = new class_243(0.0, 0.0, 0.0);
    private final Quaternionf rotation = new Quaternionf();

    public class_243 method_71156() {
        return position;
    }

    public Quaternionf method_23767() {
        return rotation;
    }

    public void setPosition(class_243 position) {
        this.position = position;
    }

    /** Camera-to-world rotation; identity looks down -Z. */
    public void setRotation(Quaternionf rotation) {
        this.rotation.set(rotation);
    }
}
