// Stand-in for Forge's BusGroup: listeners by event class, called in the order added when an event is posted.
package net.minecraftforge.eventbus.api.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BusGroup {
    private final Map<Class<?>, List<Consumer<Object>>> listeners = new HashMap<>();

    public <E> void addListener(Class<E> type, Consumer<E> listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(event -> listener.accept(type.cast(event)));
    }

    public void post(Object event) {
        listeners.getOrDefault(event.getClass(), List.of()).forEach(listener -> listener.accept(event));
    }
}
