// Stand-in for Cloth Config's built config screen: lists its entries and saves them.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    private final boolean editable;

    public ConfigScreen(List<ConfigCategory> categories, Runnable savingRunnable, boolean editable) {
        this.categories = categories;
        this.savingRunnable = savingRunnable;
        this.editable = editable;
    }

    /** Every entry of every category, in order. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        return categories.stream().<AbstractConfigListEntry<?>>flatMap(category -> category.getEntries().stream()).toList();
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * The save button: runs every entry's save consumer, then the saving runnable.
     *
     * @throws IllegalStateException when the screen was built not editable
     */
    public void save() {
        if (!editable) {
            throw new IllegalStateException("This config screen is not editable");
        }
        getEntries().forEach(AbstractConfigListEntry::save);
        savingRunnable.run();
    }
}
