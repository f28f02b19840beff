// Stand-in for Minecraft's AttributeInstance (intermediary class_1324): only what the mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    private final double baseValue;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public double method_6201() { return baseValue; }

    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); }

    /** Adds the modifier, replacing one with the same id. */
    public void method_61163(class_1322 modifier) { modifiers.put(modifier.comp_2447(), modifier); }

    public boolean method_6200(class_2960 id) { return modifiers.remove(id) != null; }

    /**
     * Base plus every add_value amount; then that sum times (1 + the add_multiplied_base amounts); then times
     * (1 + amount) for each add_multiplied_total; clamped by the attribute.
     */
    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) base += m.comp_2449();
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) value += base * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) value *= 1.0 + m.comp_2449();
        return attribute.comp_349().method_6165(value);
    }
}
