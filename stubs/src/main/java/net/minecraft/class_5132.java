// Stand-in for Minecraft's AttributeSupplier (intermediary class_5132) and its builder: only what the mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, Double> baseValues;

    private class_5132(Map<class_6880<class_1320>, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

    public static class_5133 method_26861() { return new class_5133(); }

    public boolean has(class_6880<class_1320> attribute) { return baseValues.containsKey(attribute); }

    /** A fresh instance holding the default base value, or null when the entity lacks the attribute. */
    public class_1324 createInstance(class_6880<class_1320> attribute) {
        Double base = baseValues.get(attribute);
        return base == null ? null : new class_1324(attribute, base);
    }

    /** Builder of an attribute supplier; later additions of the same attribute replace earlier ones. */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, Double> baseValues = new LinkedHashMap<>();

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().defaultValue());
        }

        public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            baseValues.put(attribute, base);
            return this;
        }

        public class_5132 method_26866() { return new class_5132(baseValues); }
    }
}
