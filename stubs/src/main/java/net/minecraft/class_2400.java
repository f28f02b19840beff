// Stand-in for Minecraft's SimpleParticleType (intermediary class_2400): a particle with no options.
package net.minecraft;

public final class class_2400 implements class_2394 {
    private final class_2960 id;

    public class_2400(class_2960 id) {
        this.id = id;
    }

    public class_2960 id() { return id; }

    @Override public String toString() { return id.toString(); }
}
