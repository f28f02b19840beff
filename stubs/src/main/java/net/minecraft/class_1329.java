// Stand-in for Minecraft's RangedAttribute (intermediary class_1329): only what the mod uses.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double min;
    private final double max;

    public class_1329(String descriptionKey, double defaultValue, double min, double max) {
        super(descriptionKey, defaultValue);
        this.min = min;
        this.max = max;
    }

    /** Clamps into [min, max]; NaN becomes min. */
    @Override
    public double method_6165(double value) {
        return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
    }
}
