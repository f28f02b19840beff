// Stand-in for Minecraft's ChatFormatting (intermediary class_124): colour and style codes.
package net.minecraft;

public enum class_124 {
    field_1079(0xFF5555), // red
    field_1063(0xAAAAAA); // gray

    private final int colour;

    class_124(int colour) {
        this.colour = colour;
    }

    /** The RGB colour. */
    public int colour() { return colour; }
}
