// Stand-in for Bukkit's PlayerInventory: 36 slots, the first 9 the hotbar, one held.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private volatile int held;

	public int getSize() { return slots.length; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void setItem(int slot, ItemStack item) { slots[slot] = item; }
	public void clear(int slot) { slots[slot] = null; }
	public synchronized ItemStack[] getContents() { return slots.clone(); }
	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public boolean contains(int id) { return contains(id, 1); }

	public synchronized boolean contains(int id, int amount) {
		for (ItemStack s : slots) {
			if (s != null && s.getTypeId() == id) {
				amount -= s.getAmount();
			}
		}
		return amount <= 0;
	}

	public synchronized HashMap<Integer, ItemStack> all(Material type) {
		HashMap<Integer, ItemStack> all = new HashMap<>();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null && slots[i].getType() == type) {
				all.put(i, slots[i]);
			}
		}
		return all;
	}

	/** Copies of the items fill similar stacks first, then empty slots; tools do not stack. */
	public synchronized void addItem(ItemStack... items) {
		// Returns nothing and silently drops what fits nowhere, unlike Bukkit's map of leftovers;
		// the limit is 1 for damageable types, else 64, not the material's max stack size.
		for (ItemStack item : items) {
			int left = item.getAmount();
			int max = item.getType().getMaxDurability() > 0 ? 1 : 64;
			for (int pass = 0; pass < 2; pass++) {
				for (int i = 0; i < slots.length && left > 0; i++) {
					if (pass == 1 && slots[i] == null) {
						slots[i] = item.clone();
						slots[i].setAmount(0);
					}
					if (item.isSimilar(slots[i])) {
						int n = Math.min(left, max - slots[i].getAmount());
						slots[i].setAmount(slots[i].getAmount() + n);
						left -= n;
					}
				}
			}
		}
	}
}
