// Stand-in for Cloth Config's AbstractConfigListEntry: one entry of a config screen (value, default, tooltip, save consumer).
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_2561;

public abstract class AbstractConfigListEntry<T> {
    private final class_2561 fieldName;
    private final T defaultValue;
    private final class_2561[] tooltip;
    private final Consumer<T> saveConsumer;
    private T value;

    protected AbstractConfigListEntry(class_2561 fieldName, T value, T defaultValue, class_2561[] tooltip,
            Consumer<T> saveConsumer) {
        this.fieldName = fieldName;
        this.value = value;
        this.defaultValue = defaultValue;
        this.tooltip = tooltip;
        this.saveConsumer = saveConsumer;
    }

    public T getValue() {
        return value;
    }

    /** What the user edits on screen. */
    public void setValue(T value) {
        this.value = value;
    }

    public Optional<class_2561[]> getTooltip() {
        return Optional.ofNullable(tooltip);
    }

    /** Hands the current value to the save consumer, if any. */
    public void save() {
        if (saveConsumer != null) {
            saveConsumer.accept(value);
        }
    }
}
