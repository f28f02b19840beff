// Stand-in for Minecraft's SoundManager (intermediary class_1144): the known sound events.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1144 {
    /** The "empty" sound event. */
    public static final class_1146 field_42935 = new class_1146(class_2960.method_60655("minecraft", "empty"), null);

    private final Map<class_2960, class_1146> events = new HashMap<>();

    /** Plumbing: makes a sound event known (what sounds.json does in the game). */
    public void register(class_1146 event) {
        events.put(event.id(), event);
    }

    public class_1146 method_4869(class_2960 id) {
        return events.get(id);
    }

    /** Plays a sound (nothing is heard here). */
    public class_1140.class_11518 method_4873(class_1113 sound) {
        return class_1140.class_11518.STARTED;
    }
}
