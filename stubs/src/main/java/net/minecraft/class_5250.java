// Stand-in for Minecraft's MutableComponent (intermediary class_5250): the one component class.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final class_7417 contents;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    public class_5250(class_7417 contents) {
        this.contents = contents;
    }

    @Override public class_7417 method_10851() { return contents; }

    @Override public List<class_2561> method_10855() { return siblings; }

    @Override public class_2583 method_10866() { return style; }

    /** Replaces the style. */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /** Appends a sibling. */
    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Applies a formatting to the style. */
    public class_5250 method_27692(class_124 formatting) {
        return method_10862(style.method_27706(formatting));
    }

    /** Merges the style over the current one (its set parts win). */
    public class_5250 method_27696(class_2583 over) {
        return method_10862(over.method_27702(style));
    }
}
