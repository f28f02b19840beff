// Stand-in for Minecraft's SoundManager (intermediary class_1144): known sound events and a log of played sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1144 {
    /** The "empty" sound event. */
    public static final class_1146 field_42935 = new class_1146(class_2960.method_60655("minecraft", "empty"), null);

    private final Map<class_2960, class_1146> events = new HashMap<>();
    private final List<class_1113> played = new ArrayList<>();

    /** Plumbing: makes a sound event known (what sounds.json does in the game). */
    public void register(class_1146 event) {
        events.put(event.id(), event);
    }

    public class_1146 method_4869(class_2960 id) {
        return events.get(id);
    }

    /** Plays a sound: it starts when its sound event is known. */
    public class_1140.class_11518 method_4873(class_1113 sound) {
        class_1111 resolved = sound.method_4776();
        if (resolved == null || !events.containsKey(resolved.method_4767())) {
            return class_1140.class_11518.NOT_STARTED;
        }
        played.add(sound);
        return class_1140.class_11518.STARTED;
    }

    /** Sounds started so far. */
    public List<class_1113> played() {
        return played;
    }
}
