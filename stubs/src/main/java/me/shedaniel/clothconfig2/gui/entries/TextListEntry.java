// Stand-in for Cloth Config's TextListEntry: a line of text on a config screen; it holds no value.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

public class TextListEntry extends AbstractConfigListEntry<Void> {
    public TextListEntry() {
        super(null, value -> {});
    }
}
