// Stand-in for Minecraft's BlockState (intermediary class_2680): a block in a given state.
package net.minecraft;

public class class_2680 {
    /** Air's state (what an empty level holds everywhere). */
    public static final class_2680 AIR = new class_2680(class_2246.field_10124);

    private final class_2248 block;

    private class_2680(class_2248 block) {
        this.block = block;
    }

    /** Whether the block is in the block tag. */
    public boolean method_26164(class_6862<class_2248> tag) {
        return class_7923.field_41175.method_47983(block).method_40220(tag);
    }
}
