// Stand-in for Minecraft's PiglinAi (intermediary class_4838): only what the mod uses.
package net.minecraft;

public class class_4838 {
    /** Loved items: everything in the piglin-loved item tag (gold ingots and golden armor). */
    public static boolean method_24735(class_1799 stack) {
        return stack.method_31573(class_3489.field_24481);
    }

    /** True when the entity wears at least one piece of golden armor, which keeps piglins neutral. */
    public static boolean method_63665(class_1309 entity) {
        for (class_1304 slot : class_1304.values()) {
            if (!slot.method_46643()) continue;
            class_1799 stack = entity.method_6118(slot);
            if (stack.method_31574(class_1802.field_8862) || stack.method_31574(class_1802.field_8678)
                    || stack.method_31574(class_1802.field_8416) || stack.method_31574(class_1802.field_8753)) {
                return true;
            }
        }
        return false;
    }
}
