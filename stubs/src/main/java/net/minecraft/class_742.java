// Stand-in for Minecraft's AbstractClientPlayer (intermediary class_742): a player living in a client level.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 level) {
        super(class_1299.field_6097, level);
    }
}
