// Stand-in for Minecraft's AbstractSoundInstance (intermediary class_1102): id, source and position.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    private final class_2960 id;
    private final class_3419 source;
    private final double x;
    private final double y;
    private final double z;

    protected class_1102(class_2960 id, class_3419 source, double x, double y, double z) {
        this.id = id;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_2960 method_4775() {
        return id;
    }

    /** No sound here is relative to the listener. */
    @Override
    public boolean method_4787() {
        return false;
    }

    @Override
    public class_3419 method_4774() {
        return source;
    }

    @Override
    public double method_4784() {
        return x;
    }

    @Override
    public double method_4779() {
        return y;
    }

    @Override
    public double method_4778() {
        return z;
    }

    /**
     * Builds a Sound from the event id itself, whereas Minecraft returns the sound chosen when the
     * instance is resolved, which is null until then.
     */
    @Override
    public class_1111 method_4776() {
        return new class_1111(id);
    }
}
