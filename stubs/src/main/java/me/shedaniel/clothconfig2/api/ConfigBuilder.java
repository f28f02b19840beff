// Stand-in for Cloth Config's ConfigBuilder: collects categories, the saving runnable and the editable flag into a config screen.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    private Runnable savingRunnable;
    private boolean editable = true;
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(class_437 parent) {
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigBuilder setGlobalized(boolean globalized) {
        return this;
    }

    public ConfigBuilder setEditable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /** A new category (the mod asks for each name once). */
    public ConfigCategory getOrCreateCategory(class_2561 name) {
        ConfigCategory category = new ConfigCategory();
        categories.add(category);
        return category;
    }

    public class_437 build() {
        return new ConfigScreen(categories, savingRunnable, editable);
    }
}
