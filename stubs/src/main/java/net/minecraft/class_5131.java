// Stand-in for Minecraft's AttributeMap (intermediary class_5131): only what the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final class_5132 supplier;
    private final Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();

    public class_5131(class_5132 supplier) { this.supplier = supplier; }

    /** The entity's instance of the attribute (made from the defaults on first use), or null if it has none. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return instances.computeIfAbsent(attribute, supplier::createInstance);
    }

    public boolean method_45331(class_6880<class_1320> attribute) { return supplier.has(attribute); }

    /** The attribute's value; the entity must have the attribute. */
    public double method_26852(class_6880<class_1320> attribute) { return method_45329(attribute).method_6194(); }
}
