// Stand-in for net.minecraftforge.eventbus.EventBus (Forge 36), written for this project's calls.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Object, Boolean> registered = new IdentityHashMap<>();

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Class<?> eventType;
        final Type genericFilter;
        final Consumer<Event> consumer;

        Listener(EventPriority priority, boolean receiveCanceled, Class<?> eventType, Type genericFilter, Consumer<Event> consumer) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.eventType = eventType;
            this.genericFilter = genericFilter;
            this.consumer = consumer;
        }
    }

    @Override
    public void register(Object target) {
        if (registered.containsKey(target)) {
            return;
        }
        boolean isClass = target instanceof Class;
        Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
        List<Listener> added = new ArrayList<>();
        for (Method method : clazz.getMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires a single Event argument");
            }
            Type generic = null;
            Type param = method.getGenericParameterTypes()[0];
            if (param instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(method.getParameterTypes()[0])) {
                generic = ((ParameterizedType) param).getActualTypeArguments()[0];
                if (generic instanceof ParameterizedType) {
                    generic = ((ParameterizedType) generic).getRawType();
                }
            }
            method.setAccessible(true);
            Object instance = isClass ? null : target;
            added.add(new Listener(sub.priority(), sub.receiveCanceled(), method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(instance, event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }));
        }
        if (added.isEmpty()) {
            throw new IllegalArgumentException(clazz + " has no @SubscribeEvent methods, but register was called anyway.");
        }
        registered.put(target, true);
        listeners.addAll(added);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge's bus works out the event class of a lambda listener like this from its type
        // argument and calls it only for matching events; this stub stores no type, so post hands
        // every event to it.
        listeners.add(new Listener(EventPriority.NORMAL, false, null, null, untyped(consumer)));
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(priority, receiveCancelled, eventType, null, untyped(consumer)));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Consumer<Event> untyped(Consumer<T> consumer) {
        return (Consumer<Event>) consumer;
    }

    @Override
    public boolean post(Event event) {
        List<Listener> sorted = new ArrayList<>(listeners);
        sorted.sort(Comparator.comparing(l -> l.priority));
        for (Listener l : sorted) {
            if (l.eventType != null && !l.eventType.isInstance(event)) {
                continue;
            }
            if (l.genericFilter != null && !(event instanceof GenericEvent && l.genericFilter.equals(((GenericEvent<?>) event).getGenericType()))) {
                continue;
            }
            if (event.isCanceled() && !l.receiveCanceled) {
                continue;
            }
            if (l.eventType != null) {
                l.consumer.accept(event);
                continue;
            }
            try {
                l.consumer.accept(event);
            } catch (ClassCastException e) {
                // A listener added without its event class: its lambda refuses other event types with this cast.
                StackTraceElement[] trace = e.getStackTrace();
                // Only a ClassCastException whose top frame is a lambda class or this bus counts
                // as a type mismatch and is dropped; one thrown further down inside the listener
                // propagates.
                if (trace.length == 0 || !(trace[0].getClassName().contains("$$Lambda") || trace[0].getClassName().equals(EventBus.class.getName()))) {
                    throw e;
                }
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
