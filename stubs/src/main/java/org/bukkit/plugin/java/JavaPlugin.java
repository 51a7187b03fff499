// Stand-in for Bukkit's JavaPlugin: a loaded plug-in's server, description, logger, commands and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private ClassLoader loader;
	private FileConfiguration config;

	public void init(Server server, PluginDescriptionFile description, ClassLoader loader) {
		this.server = server;
		this.description = description;
		this.loader = loader;
	}

	public void onEnable() {}
	public void onDisable() {}

	public Server getServer() { return server; }
	public PluginDescriptionFile getDescription() { return description; }
	/**
	 * A plain Logger named after the plugin, not Bukkit's PluginLogger with its name prefix.
	 */
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public Command getCommand(String name) { return server.getCommand(name); }
	private File configFile() { return new File("plugins/" + description.getName(), "config.yml"); }

	public FileConfiguration getConfig() {
		if (config == null) {
			try {
				config = new FileConfiguration(configFile().exists() ? new Yaml().load(Files.readString(configFile().toPath())) : null,
						new Yaml().load(loader.getResourceAsStream("config.yml")));
			} catch (IOException e) {
				// Bukkit instead logs a failed read and goes on with an empty configuration.
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
