// Stand-in for Minecraft's GameEvent (intermediary class_5712): a vibration-making event.
package net.minecraft;

public final class class_5712 {
    /** A living entity taking a hit (emitted by class_1309 when a hit lands). */
    public static final class_6880.class_6883<class_5712> ENTITY_DAMAGE =
            class_2378.method_47985(class_7923.field_41171, class_2960.method_60656("entity_damage"), new class_5712());

    /** Loads the class, which registers the events. */
    static void init() {}

    /** GameEvent.Context: who caused the event. */
    public record class_7397(class_1297 comp_713) {}
}
