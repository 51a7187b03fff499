// Stand-in for Bukkit's Plugin: what the plugin manager holds.
package org.bukkit.plugin;

public interface Plugin {}
