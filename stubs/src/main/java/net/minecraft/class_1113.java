// Stand-in for Minecraft's SoundInstance (intermediary class_1113): what the client reads of a sound being played.
package net.minecraft;

public interface class_1113 {
    /** Relative to the listener (e.g. UI sounds). */
    boolean method_4787();

    class_3419 method_4774();

    double method_4784();

    double method_4779();

    double method_4778();

    class_1111 method_4776();
}
