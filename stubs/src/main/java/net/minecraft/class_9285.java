// Stand-in for Minecraft's ItemAttributeModifiers (intermediary class_9285): the attribute modifiers an item grants per slot.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public final class class_9285 {
    public static final class_9285 field_49326 = new class_9285(List.of());

    /** One modifier and the slot it applies in. */
    public record Entry(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {}

    private final List<Entry> entries;

    public class_9285(List<Entry> entries) {
        this.entries = List.copyOf(entries);
    }

    public List<Entry> entries() { return entries; }

    /** A copy with one more modifier. */
    public class_9285 withModifierAdded(class_6880<class_1320> attribute, class_1322 modifier, class_1304 slot) {
        List<Entry> more = new ArrayList<>(entries);
        more.add(new Entry(attribute, modifier, slot));
        return new class_9285(more);
    }

    /** Hands every modifier that applies in the slot to the consumer. */
    public void method_57482(class_1304 slot, BiConsumer<class_6880<class_1320>, class_1322> consumer) {
        for (Entry entry : entries) {
            if (entry.slot() == slot) consumer.accept(entry.attribute(), entry.modifier());
        }
    }
}
