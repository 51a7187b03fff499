// Stand-in host's console: starts the server with the plug-in named by the first argument and runs lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Console {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			line = line.replaceAll("#.*", "").trim();
			if (!line.isEmpty()) {
				Server.print("> " + line);
				try {
					run(server, line.split(" +"));
				} catch (Exception e) {
					Server.print("error: " + e.getMessage());
				}
			}
		}
		server.stop();
	}

	private static void run(Server server, String[] a) throws Exception {
		World world = server.getWorld("world");
		Player p = a.length > 1 ? server.getPlayer(a[1]) : null;
		if (p == null && !a[0].matches("join|reload|summon|block|region|time|weather|wait")) {
			throw new IllegalArgumentException(a.length > 1 ? "no player " + a[1] : "a player's name is missing");
		}
		switch (a[0]) {
			case "join" -> server.join(a[1]);
			case "reload" -> server.reload();
			case "quit" -> server.quit(p);
			case "op", "deop" -> p.setOp(a[0].equals("op"));
			case "give" -> {
				if (Material.getMaterial(number(a[2])) == null) {
					throw new IllegalArgumentException("no item " + a[2]);
				}
				p.getInventory().addItem(new ItemStack(number(a[2]), number(a[3])));
			}
			case "hold" -> p.getInventory().setHeldItemSlot(number(a[2]));
			case "inv" -> {
				ItemStack[] items = p.getInventory().getContents();
				for (int i = 0; i < items.length; i++) {
					if (items[i] != null) {
						Server.print("slot " + i + ": " + items[i]);
					}
				}
			}
			case "tp" -> p.teleport(location(a.length > 5 ? server.getWorld(a[5]) : p.getWorld(), a, 2));
			case "look" -> p.lookAt(location(p.getWorld(), a, 2));
			case "summon" -> world.spawnCreature(location(world, a, 2), EntityType.valueOf(a[1]));
			case "block" -> {
				if (a.length > 4) {
					world.getBlockAt(number(a[1]), number(a[2]), number(a[3])).setType(Material.getMaterial(number(a[4])));
				} else {
					Server.print("block " + a[1] + " " + a[2] + " " + a[3] + " " + world.getBlockAt(number(a[1]), number(a[2]), number(a[3])).getType());
				}
			}
			case "say" -> server.chat(p, String.join(" ", Arrays.copyOfRange(a, 2, a.length)));
			case "right", "left" -> server.click(p, a[0].equals("left"), a.length > 2 ? server.getEntity(number(a[2])) : null);
			case "hit" -> server.hit(p, server.getEntity(number(a[2])));
			case "pickup" -> server.pickup(p, number(a[2]));
			case "region" -> server.getWorldGuard().protect(Arrays.stream(a, 1, 7).mapToDouble(Double::parseDouble).toArray());
			case "time" -> Server.print("time " + world.getTime());
			case "weather" -> Server.print("storm " + world.hasStorm());
			case "wait" -> {
				for (long end = System.currentTimeMillis() + (long) (Double.parseDouble(a[1]) * 1000); System.currentTimeMillis() < end; Thread.sleep(50)) {
					server.getScheduler().tick();
				}
			}
			default -> throw new IllegalArgumentException("unknown command " + a[0]);
		}
	}

	private static int number(String s) { return Integer.parseInt(s); }

	private static Location location(World world, String[] a, int from) {
		if (world == null) {
			throw new IllegalArgumentException("no world " + a[5]);
		}
		return new Location(world, Double.parseDouble(a[from]), Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]));
	}
}
