// Stand-in for Bukkit's Player: a named living entity with an inventory, the block it looks at and op status.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private volatile boolean op;
	private volatile Location look;

	public Player(String name, Location location) {
		super(location, EntityType.PLAYER);
		this.name = name;
	}

	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItem(inventory.getHeldItemSlot()); }
	public void sendMessage(String message) { Server.print("[" + name + "] " + message); }
	/**
	 * Every node is granted to ops only; Bukkit checks each node and its default.
	 */
	public boolean hasPermission(String node) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public void lookAt(Location block) { look = block; }

	/** The block looked at, or the air at the eyes when that is farther than maxDistance. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location eyes = getEyeLocation();
		if (look != null && look.getWorld() == getWorld() && look.distance(eyes) <= maxDistance) {
			return look.getBlock();
		}
		return eyes.getBlock();
	}

	@Override
	public String toString() { return name; }
}
