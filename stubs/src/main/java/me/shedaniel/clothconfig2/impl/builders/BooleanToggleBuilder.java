// Stand-in for Cloth Config's BooleanToggleBuilder: builds an on/off entry.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.entries.BooleanListEntry;

import net.minecraft.class_2561;

public class BooleanToggleBuilder {
    private final class_2561 fieldName;
    private final boolean value;
    private Boolean defaultValue;
    private class_2561[] tooltip;
    private Consumer<Boolean> saveConsumer;

    public BooleanToggleBuilder(class_2561 fieldName, boolean value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    public BooleanToggleBuilder setDefaultValue(boolean defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public BooleanToggleBuilder setTooltip(class_2561... tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public BooleanToggleBuilder setSaveConsumer(Consumer<Boolean> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public BooleanListEntry build() {
        return new BooleanListEntry(fieldName, value, defaultValue, tooltip, saveConsumer);
    }
}
