// Stand-in for Bukkit's static access to the running server and its main thread.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;
	static Thread primary;

	public static boolean isPrimaryThread() { return Thread.currentThread() == primary; }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
