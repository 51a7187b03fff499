// Stand-in for Bukkit's Wolf: a creature that can have an owner and a target.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class Wolf extends LivingEntity {
	public Wolf(Location location) { super(location, EntityType.WOLF); }

	public void setTarget(LivingEntity target) { Server.print("target " + this + " attacks " + target); }
	/**
	 * Keeps no owner, unlike Bukkit.
	 */
	public void setOwner(Player owner) {}
}
