// Stand-in for Bukkit's Command and PluginCommand: a plug-in's command from plugin.yml, with its executor.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private final List<String> aliases;
	private final String usage;
	private CommandExecutor executor;

	public Command(String name, List<String> aliases, String usage) {
		this.name = name;
		this.aliases = aliases;
		this.usage = usage;
	}

	public String getName() { return name; }
	public boolean answers(String label) { return name.equalsIgnoreCase(label) || aliases.contains(label.toLowerCase()); }
	public String getUsage(String label) { return usage.replace("<command>", label); }
	public CommandExecutor getExecutor() { return executor; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
