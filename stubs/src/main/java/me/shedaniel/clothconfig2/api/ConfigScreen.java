// Stand-in for Cloth Config's built config screen: lists its entries and saves them.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;
    private final boolean editable;
    private final boolean globalized;

    public ConfigScreen(class_2561 title, class_437 parent, List<ConfigCategory> categories, Runnable savingRunnable,
            boolean editable, boolean globalized) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
        this.editable = editable;
        this.globalized = globalized;
    }

    /** Every entry of every category, in order. */
    public List<AbstractConfigListEntry<?>> getEntries() {
        List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
        categories.forEach(category -> entries.addAll(category.getEntries()));
        return entries;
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
        if (savingRunnable != null) {
            savingRunnable.run();
        }
    }
}
