// Stand-in for Forge 40: register(Class) takes static listeners, register(Object) instance ones;
// post calls those whose parameter type (and type argument, for a generic event) fits.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Method method, Type typeArgument) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
				method.setAccessible(true);
				// Takes the first parameter unchecked; Forge rejects a listener without exactly
				// one Event parameter.
				Type parameter = method.getGenericParameterTypes()[0];
				Type argument = parameter instanceof ParameterizedType p ? p.getActualTypeArguments()[0] : null;
				listeners.add(new Listener(target, method, argument instanceof Class ? argument : null));
			}
		}
	}

	public void unregister(Object target) {
		listeners.removeIf(listener -> listener.owner == target);
	}

	/**
	 * Registration order only here; Forge orders listeners by priority.
	 */
	public boolean post(Event event) {
		// A copy, so a listener may unregister itself, or register another, while the event is posted.
		for (Listener listener : new ArrayList<>(listeners)) {
			if (!listener.method.getParameterTypes()[0].isInstance(event))
				continue;
			if (listener.typeArgument != null && event instanceof GenericEvent<?> generic && generic.getGenericType() != listener.typeArgument)
				continue;
			try {
				listener.method.invoke(listener.owner instanceof Class ? null : listener.owner, event);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		// Always false; Forge returns whether the event was cancelled.
		return false;
	}
}
