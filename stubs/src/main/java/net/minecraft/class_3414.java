// Stand-in for Minecraft's SoundEvent (intermediary class_3414): a sound, named by its id.
package net.minecraft;

public final class class_3414 {
    private final class_2960 id;

    public class_3414(class_2960 id) {
        this.id = id;
    }

    /** The sound's id. */
    public class_2960 method_14833() { return id; }
}
