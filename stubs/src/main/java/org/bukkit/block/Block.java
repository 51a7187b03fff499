// Stand-in for Bukkit's Block: one block of a world, its type and data; only the main thread changes its type.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private volatile Material type;
	private volatile byte data;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Block getRelative(int dx, int dy, int dz) { return world.getBlockAt(x + dx, y + dy, z + dz); }
	public Material getType() { return type; }
	public byte getData() { return data; }
	public void setData(byte data) { this.data = data; }

	/**
	 * No block physics follow the change here, while Bukkit's setType applies physics to
	 * neighbouring blocks.
	 */
	public void setType(Material type) {
		if (!Bukkit.isPrimaryThread()) {
			throw new IllegalStateException("block changed off the main thread");
		}
		this.type = type;
		Server.print("block " + x + " " + y + " " + z + " " + type);
	}
}
