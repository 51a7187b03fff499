// Stand-in for Bukkit's Event: what the server hands to listeners; any event here may be cancelled.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	/**
	 * Every event cancels here; in Bukkit only Cancellable ones.
	 */
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
