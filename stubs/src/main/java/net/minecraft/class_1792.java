// Stand-in for Minecraft's Item (intermediary class_1792): an item with its default components.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1792 implements class_1935 {
    private final Supplier<Map<class_9331<?>, Object>> extra;
    private Map<class_9331<?>, Object> components;

    /** An item with a stack size of 64 and no other default components. */
    public class_1792() {
        this(Map::of);
    }

    /**
     * An item with these default components (max stack size 64 unless given). They are read on first
     * use, so items can be declared before the components and attributes they name are.
     */
    public class_1792(Supplier<Map<class_9331<?>, Object>> components) {
        this.extra = components;
    }

    /** The default components every stack of this item starts from. */
    public Map<class_9331<?>, Object> method_57347() {
        if (components == null) {
            Map<class_9331<?>, Object> all = new LinkedHashMap<>();
            all.put(class_9334.field_50071, 64);
            all.putAll(extra.get());
            components = Map.copyOf(all);
        }
        return components;
    }

    /** Lang key of the item's name: "item.<namespace>.<path>". */
    public String method_7876() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return "item." + id.method_12836() + "." + id.method_12832();
    }

    @Override public class_1792 method_8389() { return this; }

    /** Item.TooltipContext: what a tooltip is built with. */
    public interface class_9635 {
        /** A context with nothing in it. */
        class_9635 field_51353 = new class_9635() {};
    }
}
