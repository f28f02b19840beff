// Stand-in for Minecraft's AbstractSoundInstance (intermediary class_1102): id, source, position, relative flag.
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 id;
    protected final class_3419 source;
    protected double x;
    protected double y;
    protected double z;
    protected boolean relative;
    protected class_1111 sound;

    protected class_1102(class_2960 id, class_3419 source) {
        this.id = id;
        this.source = source;
        this.sound = new class_1111(id);
    }

    public class_2960 method_4775() {
        return id;
    }

    @Override
    public boolean method_4787() {
        return relative;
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

    @Override
    public class_1111 method_4776() {
        return sound;
    }
}
