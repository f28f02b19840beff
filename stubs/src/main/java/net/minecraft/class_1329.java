// Stand-in for Minecraft's RangedAttribute (intermediary class_1329): only what the mod uses.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String descriptionKey, double defaultValue, double min, double max) {
        super(descriptionKey, defaultValue);
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (defaultValue < min || defaultValue > max) throw new IllegalArgumentException("Default value out of range");
        this.min = min;
        this.max = max;
    }

    public double min() { return min; }

    public double max() { return max; }

    /** Clamps into [min, max]; NaN becomes min. */
    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}
