// Stand-in for Cloth Config's BooleanToggleBuilder: builds an on/off entry (default and tooltip are not shown here).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

public class BooleanToggleBuilder {
    private final boolean value;
    private Consumer<Boolean> saveConsumer;

    public BooleanToggleBuilder(boolean value) {
        this.value = value;
    }

    /**
     * The default is dropped here; Cloth Config keeps it for the entry's reset button.
     */
    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        return this;
    }

    public BooleanToggleBuilder setTooltip(class_2561... tooltip) {
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(value, saveConsumer);
    }
}
