// Stand-in for Bukkit's scheduler: tasks for the main thread, which runs a tick every 50 ms while the console waits.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private record Task(long due, Runnable runnable) {}

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	/**
	 * The plugin argument is ignored here; Bukkit rejects a null or disabled plugin.
	 */
	public synchronized void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { tasks.add(new Task(tick + delay, task)); }
	public void scheduleSyncDelayedTask(Plugin plugin, Runnable task) { scheduleSyncDelayedTask(plugin, task, 0); }

	/** One tick: the tasks that are due run in the order they came, on the calling thread. */
	public void tick() {
		List<Task> due;
		synchronized (this) {
			tick++;
			due = tasks.stream().filter(t -> t.due() <= tick).toList();
			tasks.removeAll(due);
		}
		due.forEach(t -> t.runnable().run());
	}
}
