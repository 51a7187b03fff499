package Squish000.MagicalWands.CollDown;

import Squish000.MagicalWands.MagicalPlayer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Regenerates wand durability on threads of their own: durability 0 means the wand is ready. Each
 * wand is worked by its newest cooldown only.
 */
public class CoolDownHandler implements Runnable {
	/**
	 * Keyed by the ItemStack object itself, not by equal stacks. The value is the handler that
	 * owns the wand; a newer put replaces it, and the older thread stops at its next check.
	 */
	private static Map<ItemStack, CoolDownHandler> regenerating = Collections.synchronizedMap(new IdentityHashMap<ItemStack, CoolDownHandler>());
	private ItemStack wand;
	private int coolDown;

	public CoolDownHandler(ItemStack wand, int coolDown) {
		this.wand = wand;
		this.coolDown = coolDown;
	}

	/**
	 * The cast set the wand to max-1 durability; it goes down to 0 over coolDown seconds.
	 */
	public static void newCoolDown(Player player, ItemStack wand, int coolDown) {
		CoolDownHandler handler = new CoolDownHandler(wand, coolDown);
		regenerating.put(wand, handler);
		new Thread(handler).start();
	}

	/**
	 * Once the player has loaded, and a moment later so that a picked-up item is in the inventory,
	 * looks for damaged wands that nothing regenerates.
	 */
	public static void newCoolDownChecker(final MagicalPlayer player) {
		new Thread(new Runnable() {
			public void run() {
				try {
					while(!player.hasLoaded()) {
						Thread.sleep(50);
					}
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				player.checkForUnWorkedWands();
			}
		}).start();
	}

	/**
	 * A damaged wand that no cooldown works on regenerates from its durability over coolDown
	 * seconds; one that is already regenerating is left alone.
	 */
	public static void newCoolDownChecker(short durability, ItemStack wand, int coolDown) {
		if(!regenerating.containsKey(wand)) {
			newCoolDown(null, wand, coolDown);
		}
	}

	public void run() {
		// Computed in long, so a large cooldown in seconds does not overflow int.
		long total = coolDown * 1000L;
		long end = System.currentTimeMillis() + total;
		// Durability falls linearly from start. With start 100, total 5000 and 2500 ms left: (100
		// * 2500 + 4999) / 5000 = 50.
		int start = wand.getDurability();
		// Stops as soon as a newer handler has taken the wand, or when the time is up.
		while(regenerating.get(wand) == this && System.currentTimeMillis() < end) {
			// Rounded up, so the wand reaches 0 only when the cooldown is over
			wand.setDurability((short) ((start * (end - System.currentTimeMillis()) + total - 1) / total));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Removes only while the entry still maps to this handler, so a superseded handler neither
		// clears the newer one nor zeroes the wand.
		if(regenerating.remove(wand, this)) {
			wand.setDurability((short) 0);
		}
	}
}
