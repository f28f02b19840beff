// Stand-in for Cloth Config's AbstractConfigListEntry: one entry of a config screen (value and save consumer).
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

public abstract class AbstractConfigListEntry<T> {
    private final Consumer<T> saveConsumer;
    private T value;

    protected AbstractConfigListEntry(T value, Consumer<T> saveConsumer) {
        this.value = value;
        this.saveConsumer = saveConsumer;
    }

    public T getValue() {
        return value;
    }

    /** What the user edits on screen. */
    public void setValue(T value) {
        this.value = value;
    }

    /** Hands the current value to the save consumer. */
    public void save() {
        saveConsumer.accept(value);
    }
}
