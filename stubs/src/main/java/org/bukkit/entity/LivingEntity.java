// Stand-in for Bukkit's LivingEntity: an entity with health and potion effects.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private volatile double health = 20;

	public LivingEntity(Location location, EntityType type) { super(location, type); }

	public double getHealth() { return health; }
	public double getMaxHealth() { return 20; }

	public void setHealth(double health) {
		this.health = health;
		Server.print("health " + this + " " + health);
	}

	public void damage(double amount) { damage(amount, null); }

	/**
	 * Only lowers health, never below 0, and nothing dies at 0, unlike Bukkit.
	 */
	public void damage(double amount, Entity by) {
		health = Math.max(0, health - amount);
		Server.print("damage " + this + " by " + amount + (by == null ? "" : " from " + by) + ", health " + health);
	}

	public void addPotionEffect(PotionEffect effect) { Server.print("potion " + effect + " on " + this); }
	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
}
