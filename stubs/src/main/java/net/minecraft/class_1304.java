// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): hands and armor slots.
package net.minecraft;

import java.util.List;

public enum class_1304 {
    field_6173("mainhand", false),
    field_6171("offhand", false),
    field_6166("feet", true),
    field_6172("legs", true),
    field_6174("chest", true),
    field_6169("head", true);

    public static final List<class_1304> field_54086 = List.of(values());

    private final String name;
    private final boolean armor;

    class_1304(String name, boolean armor) {
        this.name = name;
        this.armor = armor;
    }

    /** Whether this is one of the four armor slots. */
    public boolean method_46643() { return armor; }

    public String method_5923() { return name; }
}
