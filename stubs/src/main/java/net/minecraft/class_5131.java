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
        class_1324 instance = instances.get(attribute);
        if (instance == null && supplier.has(attribute)) {
            instance = supplier.createInstance(attribute);
            instances.put(attribute, instance);
        }
        return instance;
    }

    public boolean method_45331(class_6880<class_1320> attribute) {
        return instances.containsKey(attribute) || supplier.has(attribute);
    }

    /** The attribute's value; throws if the entity does not have it. */
    public double method_26852(class_6880<class_1320> attribute) {
        class_1324 instance = method_45329(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.method_6194();
    }

    public double method_26864(class_6880<class_1320> attribute) {
        class_1324 instance = method_45329(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.method_6201();
    }
}
