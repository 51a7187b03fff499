/*
 * Holds one wand's definition built from config: the item id, enchantment and level that identify
 * it, a one-item ItemStack prebuilt with that enchantment, the recipe parsed from the Materials
 * string, and spell names addressed by zero-based index. Material is not imported from Bukkit
 * here, so it resolves to this package's ingredient type built from an id and a quantity.
 */
package Squish000.MagicalWands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class WandInfo {
	private int ItemIDofWand;
	private ItemStack wand;
	private ArrayList<Material> ingredients;
	private ArrayList<String> castableSpells;
	private Enchantment enchantment;
	private int level;
	public WandInfo(int itemID,Enchantment enchant, int enchantmentLevel, String materials, List<String> list) {
		ItemIDofWand = itemID;
		setEnchantment(enchant);
		decipherMaterials(materials);
		setLevel(enchantmentLevel);
		// The list must be an ArrayList at run time, or this cast throws ClassCastException.
		setCastableSpells((ArrayList<String>) list);
		wand = new ItemStack(itemID,1);
		// addUnsafeEnchantment accepts any level and item type without Bukkit's usual limits.
		wand.addUnsafeEnchantment(enchant, enchantmentLevel);
	}
	
	/* Materials are comma-separated "a^b" entries.
     * This builds an arraylist of the items for the crafting recipe. */
	private void decipherMaterials(String materials) {
		// Example: "4^265,2^280" gives quantity 4 of id 265 and quantity 2 of id 280. Spaces are
		// not trimmed, so "4^265, 2^280" fails in parseInt, and an entry without ^ throws from
		// substring.
		String[] temp = materials.split(",");
			ingredients = new ArrayList<Material>();
			for(int i=0;i<temp.length;i++) {
				String s1 = temp[i].substring(0,temp[i].lastIndexOf("^"));
				String s2 = temp[i].substring(temp[i].lastIndexOf("^")+1);
				int quantity = Integer.parseInt(s1);
				int itemId = Integer.parseInt(s2);
				ingredients.add(new Material(itemId, quantity));
			}
	}
	public int getItemIDofWand() {
		return ItemIDofWand;
	}
	public ItemStack getWand() {
		return wand;
	}
	public void setItemIDofWand(int itemIDofWand) {
		ItemIDofWand = itemIDofWand;
	}
	public ArrayList<Material> getIngredients() {
		return ingredients;
	}
	public void setIngredients(ArrayList<Material> ingredients) {
		this.ingredients = ingredients;
	}
	public Enchantment getEnchantment() {
		return enchantment;
	}
	public void setEnchantment(Enchantment enchantment) {
		this.enchantment = enchantment;
	}
	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public ArrayList<String> getCastableSpells() {
		return castableSpells;
	}
	public void setCastableSpells(ArrayList<String> castableSpells) {
		this.castableSpells = castableSpells;
	}
	public String getSpellName(int spell) {
		// spell is a zero-based index; getSpellMax gives the count.
		return castableSpells.get(spell);
	}
	public int getSpellMax() {
		return castableSpells.size();
	}
	
}
