// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and component changes over the item's defaults.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    /** Changes over the item's default components: a value, or empty for a removed default. */
    private final Map<class_9331<?>, Optional<Object>> patch = new HashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1799(class_6880<class_1792> item) {
        this(item.comp_349(), 1);
    }

    /** The item; air for the empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7933(int amount) { this.count += amount; }

    public void method_7934(int amount) { this.count -= amount; }

    /** Whether the stack is of that item. */
    public boolean method_31574(class_1792 other) {
        return method_7909() == other;
    }

    /** Whether the stack's item is in the item tag. */
    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && class_7923.field_41178.method_47983(item).method_40220(tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        Optional<Object> changed = patch.get(type);
        if (changed != null) return (T) changed.orElse(null);
        return method_7960() ? null : (T) item.method_57347().get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return method_58694(type) != null;
    }

    /** Sets the component and returns its previous value. */
    public <T> T method_57379(class_9331<T> type, T value) {
        T previous = method_58694(type);
        if (value == null) method_57381(type);
        else patch.put(type, Optional.of(value));
        return previous;
    }

    /** Removes the component and returns its previous value. */
    public <T> T method_57381(class_9331<? extends T> type) {
        T previous = method_58694(type);
        if (!method_7960() && item.method_57347().containsKey(type)) patch.put(type, Optional.empty());
        else patch.remove(type);
        return previous;
    }

    /** The most damage the stack can take (0: it takes none). */
    public int method_7936() {
        return method_58695(class_9334.field_50072, 0);
    }

    /** Largest count one stack of this may hold. */
    public int method_7914() {
        return method_58695(class_9334.field_50071, 1);
    }

    /** The stack's name line. */
    public class_2561 method_7964() {
        return class_2561.method_43471(method_7909().method_7876());
    }

    public class_1799 method_7972() {
        return method_46651(count);
    }

    public class_1799 method_46651(int newCount) {
        if (method_7960()) return field_8037;
        class_1799 copy = new class_1799(item, newCount);
        copy.patch.putAll(patch);
        return copy;
    }

    /** Same item and same component changes. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && (a.method_7960() || a.patch.equals(b.patch));
    }
}
