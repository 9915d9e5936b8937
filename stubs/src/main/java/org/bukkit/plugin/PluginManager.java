// Stand-in for Bukkit's PluginManager: loaded plugins by name, and listeners called for their events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	public final Map<Listener, Plugin> listeners = new LinkedHashMap<Listener, Plugin>();

	public Plugin getPlugin(final String name) {
		return plugins.get(name);
	}

	public void registerEvents(final Listener listener, final Plugin plugin) {
		listeners.put(listener, plugin);
	}

	/** Calls each @EventHandler method whose parameter takes this event. */
	public void callEvent(final Event event) {
		for (final Listener l : new ArrayList<Listener>(listeners.keySet())) {
			for (final Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (final ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause());
					}
				}
			}
		}
	}
}
