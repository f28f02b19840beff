// Stand-in for Cloth Config's BooleanListEntry: an on/off toggle on a config screen.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;

public class BooleanListEntry extends AbstractConfigListEntry<Boolean> {
    public BooleanListEntry(class_2561 fieldName, boolean value, Boolean defaultValue, class_2561[] tooltip,
            Consumer<Boolean> saveConsumer) {
        super(fieldName, value, defaultValue, tooltip, saveConsumer);
    }
}
