// Stand-in for Bukkit's Enchantment: looked up by name.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment implements Comparable<Enchantment> {
	private static final Map<String, Enchantment> byName = new HashMap<>();
	private final String name;

	static {
		// Other Bukkit names give null here.
		for (String name : "DAMAGE_ALL KNOCKBACK FIRE_ASPECT LOOT_BONUS_MOBS DIG_SPEED DURABILITY LUCK LURE".split(" ")) {
			byName.put(name, new Enchantment(name));
		}
	}

	private Enchantment(String name) { this.name = name; }

	public static Enchantment getByName(String name) { return byName.get(name); }

	public int compareTo(Enchantment o) { return name.compareTo(o.name); }

	@Override
	public String toString() { return name; }
}
