// Stand-in for Bukkit's Server: an in-memory host with two worlds, that loads one plug-in and prints what happens.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public class Server {
	private final Map<String, World> worlds = Map.of("world", new World("world"), "world_nether", new World("world_nether"));
	private final Map<String, Player> online = new ConcurrentHashMap<>();
	private final Map<String, ItemStack[]> saved = new ConcurrentHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Command> commands = new ArrayList<>();
	private final WorldGuardPlugin worldGuard = new WorldGuardPlugin();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private JavaPlugin plugin;
	private File file;

	public Server() {
		pluginManager.addPlugin("WorldGuard", worldGuard);
		Bukkit.server = this;
		Bukkit.primary = Thread.currentThread();
	}

	public static void print(String line) { System.out.println(line.replaceAll("\u00a7.", "")); }

	public World getWorld(String name) { return worlds.get(name); }
	public Player getPlayer(String name) { return online.get(name); }
	public Player[] getOnlinePlayers() { return online.values().toArray(new Player[0]); }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public WorldGuardPlugin getWorldGuard() { return worldGuard; }

	/**
	 * Returns nothing here, while Bukkit's broadcastMessage returns the number of players the
	 * message reached.
	 */
	public void broadcastMessage(String message) {
		print("[Broadcast] " + message);
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
	}

	public Command getCommand(String name) {
		for (Command c : commands) {
			if (c.answers(name)) {
				return c;
			}
		}
		return null;
	}

	/** Loads a plug-in as Bukkit does, from a jar or a classes folder that holds its plugin.yml. */
	public void load(File file) throws Exception {
		this.file = file;
		ClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
		cmds.forEach((name, c) -> commands.add(new Command(name, (List<String>) c.getOrDefault("aliases", List.of()),
				String.valueOf(c.getOrDefault("usage", "/<command>")))));
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, loader);
		pluginManager.addPlugin(description.getName(), plugin);
		plugin.onEnable();
	}

	/** Disables the plug-in and loads it again from its file, with fresh classes; players stay online. */
	public void reload() throws Exception {
		plugin.onDisable();
		commands.clear();
		pluginManager.clearListeners();
		load(file);
	}

	public void stop() {
		plugin.onDisable();
		System.exit(0);
	}

	/** A player joins world "world" at 0 64 0 with the inventory saved when they quit. */
	public void join(String name) {
		Player p = new Player(name, new Location(getWorld("world"), 0, 64, 0));
		ItemStack[] items = saved.getOrDefault(name, new ItemStack[0]);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				p.getInventory().setItem(i, items[i].clone());
			}
		}
		online.put(name, p);
		p.getWorld().entities.add(p);
		pluginManager.callEvent(new PlayerLoginEvent(p));
	}

	public void quit(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		online.remove(p.getName());
		p.getWorld().entities.remove(p);
		saved.put(p.getName(), p.getInventory().getContents());
	}

	/** A line typed by a player: a command when it starts with '/', else chat. */
	public void chat(Player p, String text) {
		if (!text.startsWith("/")) {
			broadcastMessage("<" + p.getName() + "> " + text);
			return;
		}
		String[] words = text.substring(1).split(" +");
		Command c = getCommand(words[0]);
		if (c == null) {
			p.sendMessage("Unknown command. Type \"help\" for help.");
		} else if (!c.getExecutor().onCommand(p, c, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			p.sendMessage(c.getUsage(words[0]));
		}
	}

	/** A click with the item in hand: on an entity, or at the block looked at, or in the air. */
	public void click(Player p, boolean left, Entity on) {
		// A left click on an entity also fires PlayerInteractEntityEvent in this stub, while
		// Bukkit fires that event only for right clicks on an entity.
		if (on != null) {
			pluginManager.callEvent(new PlayerInteractEntityEvent(p));
			return;
		}
		boolean block = p.getTargetBlock(null, 5).getType() != Material.AIR;
		Action action = Action.valueOf((left ? "LEFT" : "RIGHT") + "_CLICK_" + (block ? "BLOCK" : "AIR"));
		pluginManager.callEvent(new PlayerInteractEvent(p, action, p.getItemInHand()));
	}

	public void hit(Player p, Entity e) {
		// The damage is always 1 here, whatever the player holds, while in Bukkit the held weapon
		// sets the amount.
		if (!pluginManager.callEvent(new EntityDamageByEntityEvent(p, e)).isCancelled() && e instanceof LivingEntity l) {
			l.damage(1, p);
		}
	}

	/** The item in the slot is dropped and picked up again: the event first, then a copy enters the inventory. */
	public void pickup(Player p, int slot) {
		ItemStack item = p.getInventory().getItem(slot);
		p.getInventory().clear(slot);
		if (!pluginManager.callEvent(new PlayerPickupItemEvent(p, new Item(p.getLocation(), item))).isCancelled()) {
			p.getInventory().addItem(item);
		}
	}

	public Entity getEntity(int id) {
		for (World w : worlds.values()) {
			for (Entity e : w.entities) {
				if (e.getEntityId() == id) {
					return e;
				}
			}
		}
		throw new IllegalArgumentException("no entity " + id);
	}
}
