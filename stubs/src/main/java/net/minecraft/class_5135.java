// Stand-in for Minecraft's DefaultAttributes (intermediary class_5135): only what the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5135 {
    private static final Map<class_1299<?>, class_5132> SUPPLIERS = new HashMap<>();

    static {
        put(class_1299.field_6097, class_1657.method_26956().method_26866());
        put(class_1299.field_6051, class_1642.createAttributes().method_26866());
        put(class_1299.field_6093, class_1452.createAttributes().method_26866());
        put(class_1299.field_22281, class_5418.createPiglinAttributes().method_26866());
        put(class_1299.field_25751, class_5419.createAttributes().method_26866());
        put(class_1299.field_6119, class_1528.createAttributes().method_26866());
        put(class_1299.field_6116, class_1510.createAttributes().method_26866());
        put(class_1299.field_6077, class_1309.method_26827().method_26866());
    }

    private class_5135() {}

    /** The default attributes of a living entity type. */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) { return SUPPLIERS.get(type); }

    /** Plumbing for Fabric's default-attribute registry: sets a type's defaults. */
    public static void put(class_1299<? extends class_1309> type, class_5132 supplier) { SUPPLIERS.put(type, supplier); }
}
