// Stand-in for Bukkit's PluginManager: plug-ins by name, and the listeners' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private final Map<String, Plugin> plugins = new ConcurrentHashMap<>();
	private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void addPlugin(String name, Plugin plugin) { plugins.put(name, plugin); }

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	public void clearListeners() { handlers.clear(); }

	/** Hands the event to every handler that takes its type; prints a line when it ends cancelled. */
	public <T extends Event> T callEvent(T event) {
		// Handlers run in the order they were registered; unlike Bukkit, priority and
		// ignoreCancelled are not honoured.
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(h[0], event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Server.print("could not pass " + event.getClass().getSimpleName() + ": " + e.getCause());
					e.printStackTrace();
				}
			}
		}
		if (event.isCancelled()) {
			Server.print("cancelled " + event.getClass().getSimpleName());
		}
		return event;
	}
}
