// Stand-in for Bukkit's Entity: something with a number and a place in a world.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static final AtomicInteger ids = new AtomicInteger();
	private final int id = ids.incrementAndGet();
	private final EntityType type;
	private volatile Location location;

	public Entity(Location location, EntityType type) {
		this.location = location.clone();
		this.type = type;
	}

	public int getEntityId() { return id; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }

	public void teleport(Location to) {
		if (to.getWorld() != getWorld()) {
			getWorld().entities.remove(this);
			to.getWorld().entities.add(this);
		}
		location = to.clone();
		Server.print("teleport " + this + " to " + to + " yaw " + to.getYaw());
	}

	public void setVelocity(Vector v) { Server.print("velocity " + v + " on " + this); }
	public void setFireTicks(int ticks) { Server.print("fire " + this + " " + ticks + " ticks"); }
	public void setFallDistance(float distance) { Server.print("fall distance " + this + " " + distance); }

	public void remove() {
		getWorld().entities.remove(this);
		Server.print("remove " + this);
	}

	/**
	 * Positions are compared point to point here, while Bukkit tests bounding boxes grown by x, y
	 * and z.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity e : getWorld().entities) {
			Location l = e.location;
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				nearby.add(e);
			}
		}
		return nearby;
	}

	@Override
	public String toString() { return type + "#" + id; }
}
