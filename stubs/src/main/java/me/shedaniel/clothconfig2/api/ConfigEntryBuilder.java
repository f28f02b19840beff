// Stand-in for Cloth Config's ConfigEntryBuilder: starts the entry builders the mod uses.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.BooleanToggleBuilder;
import me.shedaniel.clothconfig2.impl.builders.TextDescriptionBuilder;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public TextDescriptionBuilder startTextDescription(class_2561 text) {
        return new TextDescriptionBuilder();
    }

    public BooleanToggleBuilder startBooleanToggle(class_2561 fieldName, boolean value) {
        return new BooleanToggleBuilder(value);
    }
}
