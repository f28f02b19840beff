// Stand-in for Minecraft's PlacementInfo (intermediary class_9887): only the "not placeable" constant.
package net.minecraft;

public final class class_9887 {
    public static final class_9887 field_52597 = new class_9887();

    private class_9887() {}
}
