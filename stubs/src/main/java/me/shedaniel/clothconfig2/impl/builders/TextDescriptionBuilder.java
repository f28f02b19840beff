// Stand-in for Cloth Config's TextDescriptionBuilder: builds a plain text line entry.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.TextListEntry;

public class TextDescriptionBuilder {
    public TextListEntry build() {
        return new TextListEntry();
    }
}
