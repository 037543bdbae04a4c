// Stand-in for Forge's event bus: each event goes to the listeners of its type.
package net.minecraftforge.eventbus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class EventBus implements IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        listeners.add(event -> {
            if (type.isInstance(event)) consumer.accept((T) event);
        });
    }

    public boolean post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
        // Always false, since nothing is cancelled, unlike Forge, which returns whether the event
        // was.
        return false;
    }
}
