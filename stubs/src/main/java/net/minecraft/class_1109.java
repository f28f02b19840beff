// Stand-in for Minecraft's SimpleSoundInstance (intermediary class_1109): a sound played at a position.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_2960 id, class_3419 source, double x, double y, double z) {
        super(id, source);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** A sound heard relative to the listener (no world position), like UI sounds. */
    public static class_1109 relative(class_2960 id, class_3419 source) {
        class_1109 instance = new class_1109(id, source, 0.0, 0.0, 0.0);
        instance.relative = true;
        return instance;
    }
}
