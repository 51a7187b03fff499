// Stand-in for WorldGuard's plug-in: building is refused inside the regions added on the console.
package com.sk89q.worldguard.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {
	private final List<double[]> regions = new CopyOnWriteArrayList<>();

	/** A box from corner (x1, y1, z1) to corner (x2, y2, z2), both blocks included. */
	public void protect(double... box) { regions.add(box); }

	/**
	 * Refuses everyone inside a box; WorldGuard lets region members build.
	 */
	public boolean canBuild(Player player, Location l) {
		for (double[] r : regions) {
			if (inside(l.getX(), r[0], r[3]) && inside(l.getY(), r[1], r[4]) && inside(l.getZ(), r[2], r[5])) {
				return false;
			}
		}
		return true;
	}

	private static boolean inside(double v, double a, double b) { return v >= Math.min(a, b) && v < Math.max(a, b) + 1; }
}
