// Stand-in for Fabric API's EventFactory: makes an Event from an invoker that loops over its listeners.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.function.Function;

public final class EventFactory {
    private EventFactory() {}

    /** {@code invokerFactory} receives the event's live, ordered listener list. */
    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }
}
