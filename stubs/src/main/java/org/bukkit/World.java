// Stand-in for Bukkit's World: flat (stone below y=64, air above), keeps set blocks and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Wolf;
import org.bukkit.util.Vector;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new ConcurrentHashMap<>();
	public final List<Entity> entities = new CopyOnWriteArrayList<>();
	private volatile long time;
	private volatile boolean storm;

	public World(String name) { this.name = name; }

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z, y < 64 ? Material.STONE : Material.AIR));
	}

	public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

	public LivingEntity spawnCreature(Location l, EntityType type) {
		return spawn(type == EntityType.WOLF ? new Wolf(l) : new LivingEntity(l, type));
	}

	/**
	 * The spread argument is ignored and the arrow flies exactly along direction, while Bukkit
	 * scatters it by spread.
	 */
	public Entity spawnArrow(Location from, Vector direction, float speed, float spread) {
		Entity arrow = spawn(new Entity(from, EntityType.ARROW));
		arrow.setVelocity(direction.clone().normalize().multiply(speed));
		return arrow;
	}

	public <T extends Entity> T spawn(T entity) {
		entities.add(entity);
		Server.print("spawn " + entity + " at " + entity.getLocation());
		return entity;
	}

	public List<LivingEntity> getLivingEntities() {
		List<LivingEntity> living = new ArrayList<>();
		for (Entity e : entities) {
			if (e instanceof LivingEntity l) {
				living.add(l);
			}
		}
		return living;
	}

	/**
	 * Only printed here: unlike Bukkit, no block breaks and no entity is hurt.
	 */
	public void createExplosion(Location l, float power) { Server.print("explosion " + power + " at " + l); }
	public void strikeLightning(Location l) { Server.print("lightning at " + l); }
	public void strikeLightningEffect(Location l) { Server.print("lightning effect at " + l); }
	/**
	 * Both playEffect overloads do nothing in this stub.
	 */
	public void playEffect(Location l, Effect effect, int data) {}
	public void playEffect(Location l, Effect effect, int data, int radius) {}

	public long getTime() { return time; }

	public void setTime(long time) {
		this.time = time;
		Server.print("time " + name + " " + time);
	}

	public boolean hasStorm() { return storm; }

	public void setStorm(boolean storm) {
		this.storm = storm;
		Server.print("storm " + name + " " + storm);
	}

	@Override
	public String toString() { return name; }
}
