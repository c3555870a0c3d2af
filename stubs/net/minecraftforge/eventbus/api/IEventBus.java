// Stand-in for Forge's event bus: posts events to the @SubscribeEvent methods registered on it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {

    private final List<Consumer<Object>> listeners = new ArrayList<>();

    /** Registers the static @SubscribeEvent methods of a class, or the instance ones of an object. */
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class)
                    || Modifier.isStatic(method.getModifiers()) != isClass) continue;
            listeners.add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(isClass ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Listener " + method + " failed", e);
                }
            });
        }
    }

    public void post(Object event) {
        List.copyOf(listeners).forEach(listener -> listener.accept(event));
    }
}
