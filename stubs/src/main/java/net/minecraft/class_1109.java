// Stand-in for Minecraft's SimpleSoundInstance (intermediary class_1109): a sound played at a position.
package net.minecraft;

public class class_1109 extends class_1102 {
    public class_1109(class_2960 id, class_3419 source, double x, double y, double z) {
        super(id, source, x, y, z);
    }
}
