// Stand-in for Forge's eventbus EventBus (not Forge's code): a plain synchronous bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();
    public final List<Object> registered = new ArrayList<>();

    public void register(Object target) {
        registered.add(target);
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(isClass ? null : target, e);
                } catch (ReflectiveOperationException x) {
                    throw EventBus.<RuntimeException>sneaky(x.getCause() != null ? x.getCause() : x);
                }
            }));
        }
    }

    /**
     * Forge reads the event type from the listener itself; this stub keeps none, so the listener
     * is called for every event and a cast failure inside this bus is dropped.
     */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) { listeners.add(new Listener(null, (Consumer<Event>) listener)); }

    public boolean post(Event event) {
        // Unlike Forge, listeners here have no priority and still run after an event has been
        // canceled.
        for (Listener l : new ArrayList<>(listeners)) {
            if (l.type != null && !l.type.isInstance(event)) continue;
            try {
                l.handler.accept(event);
            } catch (ClassCastException x) { // a lambda listener for another event type fails its cast right here
                if (l.type != null || !x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x;
            }
        }
        return event.isCanceled();
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> X sneaky(Throwable t) throws X { throw (X) t; }
}
