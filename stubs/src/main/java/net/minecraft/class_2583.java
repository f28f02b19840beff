// Stand-in for Minecraft's Style (intermediary class_2583): colour and boldness of text (immutable).
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final class_5251 colour;
    private final Boolean bold;

    private class_2583(class_5251 colour, Boolean bold) {
        this.colour = colour;
        this.bold = bold;
    }

    /** The colour, or null when unset. */
    public class_5251 method_10973() { return colour; }

    public class_2583 method_10982(Boolean bold) { return new class_2583(colour, bold); }

    public class_2583 method_27703(class_5251 colour) { return new class_2583(colour, bold); }

    /** This style with a colour formatting applied. */
    public class_2583 method_27706(class_124 formatting) {
        return method_27703(class_5251.method_27717(formatting.colour()));
    }

    /** This style laid over another: what this one sets wins, the rest comes from the other. */
    public class_2583 method_27702(class_2583 under) {
        return new class_2583(colour != null ? colour : under.colour, bold != null ? bold : under.bold);
    }
}
