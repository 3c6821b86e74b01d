// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final Map<Object, List<Method>> listeners = new LinkedHashMap<>();

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		List<Method> methods = new ArrayList<>();
		for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods())
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics)
				methods.add(method);
		listeners.putIfAbsent(target, methods);
	}

	public boolean isRegistered(Object target) {
		return listeners.containsKey(target);
	}

	/**
	 * Calls handlers in registration order with no priorities or cancellation; Forge's post
	 * returns whether the event was cancelled.
	 */
	@Override
	public void post(Event event) {
		listeners.forEach((target, methods) -> {
			for (Method method : methods)
				if (method.getParameterTypes()[0].isInstance(event))
					try {
						method.invoke(target instanceof Class ? null : target, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
		});
	}
}
