// Stand-in for Minecraft's ItemAttributeModifiers (intermediary class_9285): the attribute modifiers an item grants per slot.
package net.minecraft;

import java.util.List;
import java.util.function.BiConsumer;

public record class_9285(List<Entry> entries) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    /** One modifier and the slot it applies in. */
    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {}

    /** Hands every modifier that applies in the slot to the consumer. */
    public void method_57482(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (Entry entry : entries) {
            if (entry.slot() == slot) consumer.accept(entry.attribute(), entry.modifier());
        }
    }
}
