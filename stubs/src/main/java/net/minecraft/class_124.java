// Stand-in for Minecraft's ChatFormatting (intermediary class_124): colour and style codes.
package net.minecraft;

public enum class_124 {
    field_1079("red", 0xFF5555),
    field_1063("gray", 0xAAAAAA);

    private final String name;
    private final int colour;

    class_124(String name, int colour) {
        this.name = name;
        this.colour = colour;
    }

    /** The RGB colour. */
    public int colour() { return colour; }

    @Override public String toString() { return name; }
}
