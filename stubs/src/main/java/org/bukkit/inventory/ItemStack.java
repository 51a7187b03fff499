// Stand-in for Bukkit's ItemStack: an item id, amount, durability and enchantments; equal stacks agree in all four.
package org.bukkit.inventory;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final int id;
	private volatile int amount;
	private volatile short durability;
	private final Map<Enchantment, Integer> enchantments = new ConcurrentSkipListMap<>();

	public ItemStack(int id, int amount) {
		this.id = id;
		this.amount = amount;
	}

	public Material getType() { return Material.getMaterial(id); }
	public int getTypeId() { return id; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }
	public void addUnsafeEnchantment(Enchantment e, int level) { enchantments.put(e, level); }
	public boolean containsEnchantment(Enchantment e) { return e != null && enchantments.containsKey(e); }
	public int getEnchantmentLevel(Enchantment e) { return containsEnchantment(e) ? enchantments.get(e) : 0; }

	public boolean isSimilar(ItemStack o) {
		return o != null && o.id == id && o.durability == durability && o.enchantments.equals(enchantments);
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemStack s && isSimilar(s) && s.amount == amount; }

	@Override
	public int hashCode() { return Objects.hash(id, amount, durability, enchantments); }

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(id, amount);
		copy.durability = durability;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	/**
	 * Uses its own format with durability and enchantments, unlike Bukkit's ItemStack{TYPE x N}
	 * form.
	 */
	@Override
	public String toString() { return getType() + " x" + amount + " durability " + durability + " " + enchantments; }
}
