/*
 * Loads spell and wand definitions from the plugin config into shared static maps and name lists
 * when constructed, then answers static queries for the crafting commands and for recognising wand
 * items. For crafting, isWandName checks a typed name, sendIngredientsNeeded and
 * doesPlayerHaveItems report and check the recipe, and spawnWandProcess takes the ingredients and
 * gives the wand; the last three resolve names through storedWandName. The load methods add to the
 * name lists without clearing them, while the maps overwrite by key.
 */
package Squish000.MagicalWands;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Effect;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class WandDB {
	private MagicalWands plugin;
	/**
	 * Keyed by lowercased name1; WandNames holds the same keys in WandList order and drives paging
	 * and the linear scans below.
	 */
	public static Map<String, WandInfo> wands = new HashMap<String, WandInfo>();
	public static List<String> WandNames = new ArrayList<String>();
	/**
	 * Keyed by name1 exactly as written, so getSpellfromID finds a spell only if a wand's Spells
	 * entry matches that spelling and case.
	 */
	public static Map<String, SpellInfo> spells = new HashMap<String, SpellInfo>();
	public static List<String> SpellNames = new ArrayList<String>();

	public WandDB(MagicalWands plugin) {
		setPlugin(plugin);
		loadSpells(plugin.getConfig());
		loadWands(plugin.getConfig());
	}
	private void loadSpells(FileConfiguration config) {
		// Each SpellList entry is a section key; name1, not the key, becomes the lookup name.
		List<String> Spells = config.getStringList("SpellList");
		for(int i=0;i<Spells.size();i++) {
			String s = Spells.get(i);
			SpellInfo spellinfo = new SpellInfo(config.getString("Spell." + s + ".handler"), config.getString("Spell." + s 
					+ ".name1"), config.getInt("Spell." + s + ".cost"), config);
			WandDB.spells.put(config.getString("Spell." + s + ".name1"), spellinfo);
			SpellNames.add(config.getString("Spell." + s + ".name1"));
		}
	}
	public void loadWands(FileConfiguration config) {
		List<String> Wands = config.getStringList("WandList");
		for(int i=0;i<Wands.size();i++){
			String s = Wands.get(i);
			// heldItem is a numeric item id; enchantmentlevel is read as a string and parsed, so a
			// missing or non-numeric value throws NumberFormatException.
			WandInfo wandInfo = new WandInfo(config.getInt("Wands." + s + ".heldItem"), 
					getEnchantment(config.getString("Wands." + s + ".enchantment")), 
					getEnchantmentLevel(config.getString("Wands." + s + ".enchantmentlevel")), 
					config.getString("Wands." + s + ".Materials"), 
					config.getStringList("Wands." + s + ".Spells"));
			// A wand without name1 throws NullPointerException here.
			wands.put(config.getString("Wands." +s+".name1").toLowerCase(), wandInfo);
			WandNames.add(config.getString("Wands." +s+".name1").toLowerCase());
		}
	}
	public int getEnchantmentLevel(String s) {
		return Integer.parseInt(s);
	}
	public Enchantment getEnchantment(String s) {
		// Surrounding spaces are trimmed; an unknown name yields null.
		return Enchantment.getByName(s.trim());
	}
	public MagicalWands getPlugin() {
		return plugin;
	}
	public void setPlugin(MagicalWands plugin) {
		this.plugin = plugin;
	}
	
	
	public static void sendCraftList(Player player,int page){
		player.sendMessage("§r§e----§a§lWand Craft List§r§e----  Page: " + page);
		int counter = 0;
		// Page p starts at index (p-1)*6, e.g. page 2 at index 6, and shows up to six wands the
		// player may craft; skipped wands let the loop run past index p*6, into the range the next
		// page starts from.
		for(int i= (page-1) * 6;i<WandNames.size() && counter<6;i++) {
			// The permission node uses the name with spaces removed, e.g. "fire staff" needs
			// magicalspells.craft.firestaff.
			if(player.hasPermission("magicalspells.craft." + WandNames.get(i).replaceAll(" ", ""))) {
				player.sendMessage("§r§aWand-§e  " + WordUtils.capitalize(WandNames.get(i)));
				counter++;
			}
		}
		player.sendMessage("§eType /ms craftlist <wandname>  for the ingreidents needed");
	}
	public static boolean isWandName(String string) {
		if(string==null || string.equals("")) {
			return false;
		}
		for (int i = 0; i < WandNames.size(); i++) {
			// Case and spaces are ignored on both sides, so "Fire Staff" and "firestaff" both
			// match.
			if (WandNames.get(i).toUpperCase().replaceAll(" ", "").equals(string.toUpperCase().replaceAll(" ", ""))) {
				return true;
			}
		}
		return false;
	}
	/**
	 * The stored name that isWandName matches, so a name typed with other spacing finds its wand.
	 */
	private static String storedWandName(String string) {
		for (int i = 0; i < WandNames.size(); i++) {
			// Stored names are already lowercase, so only the input is lowercased; with no match
			// the input comes back unchanged and the callers' map lookup gives null.
			if (WandNames.get(i).replaceAll(" ", "").equals(string.toLowerCase().replaceAll(" ", ""))) {
				return WandNames.get(i);
			}
		}
		return string;
	}
	public static void sendIngredientsNeeded(Player player, String string) {
		// Expects a name that isWandName accepts; otherwise wandInfo is null and the loop throws.
		WandInfo wandInfo = wands.get(storedWandName(string));
		player.sendMessage("§aIngredients for Wand§f <§e" + WordUtils.capitalize(string.trim()) + "§f>§a are:");
		for(int i=0;i<wandInfo.getIngredients().size();i++){
			String s2 = "§l§e   -§r§e ";
			// Each line shows the quantity and the Bukkit material name for the ingredient id,
			// underscores turned to spaces and lowercased, e.g. 3 of IRON_INGOT becomes "3 iron
			// ingot".
			s2 = s2 + wandInfo.getIngredients().get(i).getQuantity() + " " + org.bukkit.Material.getMaterial(wandInfo.getIngredients().get(i).getItemID()).toString().replaceAll("_", " ").toLowerCase();
			player.sendMessage(s2);
		}
	}
	public static boolean doesPlayerHaveItems(Player player, String string) {
		WandInfo wandInfo = wands.get(storedWandName(string));
		// Every ingredient is checked; any one the inventory lacks in the required quantity makes
		// the result false.
		boolean check = true;
		for(int i=0;i<wandInfo.getIngredients().size();i++) {
			if(!player.getInventory().contains(wandInfo.getIngredients().get(i).getItemID(),wandInfo.getIngredients().get(i).getQuantity())) {
				check = false;
			}
		}
		return check;
	}
	public static void spawnWandProcess(Player player, String string) {
		WandInfo wandInfo = wands.get(storedWandName(string));
		for(int i=0;i<wandInfo.getIngredients().size();i++){
			// A new stack per ingredient, since removeItemsFromPlayer counts down the amount of
			// the stack it is given.
			ItemStack item = new ItemStack(wandInfo.getIngredients().get(i).getItemID(),wandInfo.getIngredients().get(i).getQuantity());
			WandDB.removeItemsFromPlayer(item, player.getInventory());
		}
		// The wand is given after all ingredients are taken and is passed to the player's record
		// through craftWand; wandInfo is not checked for null, so the name must already be known.
		ItemStack wandItem = wandInfo.getWand();
		player.getInventory().addItem(wandItem);
		MagicalWands.getPlayer(player.getName()).craftWand(wandItem);
		player.getWorld().playEffect(player.getEyeLocation(), Effect.POTION_BREAK, 1, 2);
		player.getWorld().playEffect(player.getEyeLocation(), Effect.POTION_BREAK, 2, 2);
		player.getWorld().playEffect(player.getEyeLocation(), Effect.POTION_BREAK, 3, 2);
		player.getWorld().playEffect(player.getEyeLocation(), Effect.POTION_BREAK, 4, 2);
		player.getWorld().playEffect(player.getEyeLocation(), Effect.POTION_BREAK, 5, 2);
		player.sendMessage("§eYou crafted a §a" + WordUtils.capitalize(string.trim()) + "§e wand!");
	}
	/**
	 * Takes the required amount from the slots in order, emptying smaller stacks on the way.
	 */
	private static void removeItemsFromPlayer(ItemStack item, PlayerInventory inv) {
           // Slot index to stack for every slot holding this type; the data value is not compared.
           HashMap<Integer,? extends ItemStack> items = inv.all(item.getType());
           // Example: with 10 needed, 4 in slot 0 and 20 in slot 3, slot 0 is cleared leaving 6
           // needed, then slot 3 drops to 14 and the method returns. If all matching stacks
           // together hold too little, each is cleared and the loop simply ends.
           for (int i = 0; i < inv.getSize();i++) {
                   ItemStack ii = items.get(i);
                   if (ii != null && ii.getAmount() >= item.getAmount()) {
                           // An exact match clears the slot rather than leaving a stack of zero.
                           if (item.getAmount() == ii.getAmount()) {
                                   inv.clear(i);
                           }
                           else ii.setAmount(ii.getAmount()-item.getAmount());
                           return;
                   }
                   // a smaller stack is taken whole, the rest from the next slots
                   if (ii != null) {
                           inv.clear(i);
                           item.setAmount(item.getAmount()-ii.getAmount());
                   }
           }
   }
	public static int getMaximumSpells(String wandName) {
		// Count of the wand's spells; the name is lowercased here, while getSpellNamefromID uses
		// its key as given.
		return wands.get(wandName.toLowerCase()).getSpellMax();
	}
	public static String getSpellNamefromID(int spell, String wand) {
		// spell is a zero-based index into the wand's Spells list; an index at or past
		// getMaximumSpells throws IndexOutOfBoundsException.
		return wands.get(wand).getSpellName(spell);
		
	}
	public static boolean isAWand(ItemStack item) {
		for(int i=0;i<WandNames.size();i++) {
			// Only the item id and the presence of the enchantment are compared, not its level,
			// unlike wandItemtoName.
			if(item.getTypeId() == wands.get(WandNames.get(i).toLowerCase()).getItemIDofWand()
					&& item.containsEnchantment(wands.get(WandNames.get(i).toLowerCase()).getEnchantment())) {
				return true;
			}
		}
		return false;
	}
	public static String wandItemtoName(ItemStack itemInHand) {
		for(int i=0;i<WandNames.size();i++) {
			// The first wand in WandNames order matching item id, enchantment and level wins;
			// "Error" means no wand matched.
			if (wands.get(WandNames.get(i)).getWand().getTypeId() ==  itemInHand.getTypeId() &&
					itemInHand.containsEnchantment(wands.get(WandNames.get(i)).getEnchantment()) &&
					itemInHand.getEnchantmentLevel(wands.get(WandNames.get(i)).getEnchantment()) == wands.get(WandNames.get(i)).getLevel()) {
				return WandNames.get(i);
			}
		}
		return "Error";
	}
	public static SpellInfo getSpellfromID(Integer integer, String wand) {
		// An unknown wand name leaves w null; a spell name absent from spells returns null.
		WandInfo w = wands.get(wand.toLowerCase());
		String s = w.getSpellName(integer);
		return spells.get(s);
	}
	/**
	 * Valid pages run from 1 to the ceiling of wand count over 6: 13 wands give (13+5)/6 = 3
	 * pages, 12 give 17/6 = 2, and none give no valid page.
	 */
	public static boolean correctNumber(int i) {
		// pages hold 6 wands each, the last one may be partly filled
		if((i > 0 && i <= (WandNames.size() + 5)/6)) {
			return true;
		}
		return false;
	}
}
