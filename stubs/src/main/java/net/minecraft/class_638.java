// Stand-in for Minecraft's ClientLevel (intermediary class_638): the client's view of the player's level.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638(class_5321<class_1937> dimension, class_5455 registryAccess) {
        super(dimension, registryAccess, true);
    }
}
