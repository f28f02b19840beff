// Stand-in for Minecraft's BlockState (intermediary class_2680): a block in a given state.
package net.minecraft;

public class class_2680 {
    /** Air's state (what an empty level holds everywhere). */
    public static final class_2680 AIR = class_2246.field_10124.method_9564();

    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() { return block; }

    /** Whether the block is in the block tag. */
    public boolean method_26164(class_6862<class_2248> tag) {
        return block.method_40142().method_40220(tag);
    }

    @Override public String toString() { return "BlockState{" + block + "}"; }
}
