// Stand-in for Minecraft's Block (intermediary class_2248): a block type with one state.
package net.minecraft;

public class class_2248 {
    private class_2680 defaultState;

    /** The block's state (made on first use). */
    public class_2680 method_9564() {
        if (defaultState == null) defaultState = new class_2680(this);
        return defaultState;
    }

    /** The block's registry entry. */
    public class_6880<class_2248> method_40142() { return class_7923.field_41175.method_47983(this); }

    @Override public String toString() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return id == null ? "unregistered block" : "Block{" + id + "}";
    }
}
