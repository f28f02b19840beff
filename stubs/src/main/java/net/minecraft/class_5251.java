// Stand-in for Minecraft's TextColor (intermediary class_5251): an RGB text colour.
package net.minecraft;

public final class class_5251 {
    private final int value;

    private class_5251(int value) {
        this.value = value & 0xFFFFFF;
    }

    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb);
    }

    /** The colour of a colour formatting. */
    public static class_5251 method_27718(class_124 formatting) {
        return new class_5251(formatting.colour());
    }

    public int method_27716() { return value; }

    @Override public boolean equals(Object o) { return o instanceof class_5251 other && other.value == value; }

    @Override public int hashCode() { return value; }

    @Override public String toString() { return String.format("#%06X", value); }
}
