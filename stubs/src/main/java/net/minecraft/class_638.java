// Stand-in for Minecraft's ClientLevel (intermediary class_638): sees the server level's blocks and plays sounds on the client.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 serverLevel;

    /** serverLevel is the level this client sees (in process, standing in for chunk sync); may be null. */
    public class_638(class_5321<class_1937> dimension, class_5455 registryAccess, class_1937 serverLevel) {
        super(dimension, registryAccess, true);
        this.serverLevel = serverLevel;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return serverLevel == null ? super.method_8320(pos) : serverLevel.method_8320(pos);
    }

    /** Plays a sound at a position through the client's sound manager. */
    public void playSound(double x, double y, double z, class_3414 sound, class_3419 source) {
        class_310.method_1551().method_1483().method_4873(new class_1109(sound.method_14833(), source, x, y, z));
    }
}
