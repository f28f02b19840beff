// Stand-in for Minecraft's Attribute (intermediary class_1320): only what the mod uses.
package net.minecraft;

public class class_1320 {
    private final String descriptionKey;
    private final double defaultValue;
    private boolean syncable;

    protected class_1320(String descriptionKey, double defaultValue) {
        this.descriptionKey = descriptionKey;
        this.defaultValue = defaultValue;
    }

    public String descriptionKey() { return descriptionKey; }

    public double defaultValue() { return defaultValue; }

    public boolean syncable() { return syncable; }

    public class_1320 method_26829(boolean syncable) {
        this.syncable = syncable;
        return this;
    }

    /** Brings a computed value into the attribute's allowed range. */
    public double method_6165(double value) { return value; }
}
