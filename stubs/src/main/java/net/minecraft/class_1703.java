// Stand-in for Minecraft's AbstractContainerMenu (intermediary class_1703): a container id and a list of slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final int field_7763;
    private final List<class_1735> slots = new ArrayList<>();

    protected class_1703(int containerId) { this.field_7763 = containerId; }

    protected class_1735 addSlot(class_1735 slot) {
        slots.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return slots.get(index); }
}
