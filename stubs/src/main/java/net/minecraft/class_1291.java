// Stand-in for Minecraft's MobEffect (intermediary class_1291): only what the mod uses.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1291 {
    /** An attribute modifier the effect applies while active; its amount is multiplied by (amplifier + 1). */
    private record AttributeTemplate(class_2960 id, double amount, class_1322.class_1323 operation) {}

    private final class_4081 category;
    private final int color;
    private final Map<class_6880<class_1320>, AttributeTemplate> attributeModifiers = new LinkedHashMap<>();

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() { return category; }

    public int method_5556() { return color; }

    public class_1291 method_5566(class_6880<class_1320> attribute, class_2960 id, double amount,
            class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new AttributeTemplate(id, amount, operation));
        return this;
    }

    /** Applies the effect's attribute modifiers for the amplifier. */
    public void method_52520(class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, t) -> {
            class_1324 instance = attributes.method_45329(attribute);
            if (instance != null) {
                instance.method_61163(new class_1322(t.id(), t.amount() * (amplifier + 1), t.operation()));
            }
        });
    }

    /** Removes the effect's attribute modifiers. */
    public void method_5562(class_5131 attributes) {
        attributeModifiers.forEach((attribute, t) -> {
            class_1324 instance = attributes.method_45329(attribute);
            if (instance != null) instance.method_6200(t.id());
        });
    }

    /** One effect tick on the entity; returning false ends the effect. */
    public boolean method_5572(class_3218 level, class_1309 entity, int amplifier) { return true; }

    /** Whether {@link #method_5572} runs this tick. */
    public boolean method_5552(int duration, int amplifier) { return false; }
}
