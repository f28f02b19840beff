// Stand-in for Minecraft's Attribute (intermediary class_1320): only what the mod uses.
package net.minecraft;

public class class_1320 {
    private final double defaultValue;

    protected class_1320(String descriptionKey, double defaultValue) { this.defaultValue = defaultValue; }

    public double defaultValue() { return defaultValue; }

    /** Marks the attribute as synced to clients (nothing is synced here). */
    public class_1320 method_26829(boolean syncable) { return this; }

    /** Brings a computed value into the attribute's allowed range. */
    public double method_6165(double value) { return value; }
}
