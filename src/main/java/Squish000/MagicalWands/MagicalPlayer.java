/*
 * Keeps per-player wand state, a map from each wand ItemStack the player has used to the index of
 * its selected spell, and runs the casting path. PlayerListener calls knowsAboutWand before
 * cycleSpell or useSpell, so the held stack is in the map before those read it. Cooldown lives in
 * the item's durability: a cast sets it to one below the maximum, and any value above zero blocks
 * casting and cycling. Spell data comes from WandDB, and region, world and message settings come
 * from MagicalWands' static fields.
 */
package Squish000.MagicalWands;

import Squish000.MagicalWands.CollDown.CoolDownHandler;
import Squish000.MagicalWands.Spells.SpellHandler;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MagicalPlayer {
	private String name;
	private Player player;
	/**
	 * Keyed by ItemStack, so lookups follow Bukkit ItemStack equality, which includes durability.
	 * A stack with no entry makes useSpell do nothing.
	 */
	private HashMap<ItemStack,Integer> wands;
	/**
	 * Set true by refreshWands or checkForUnWorkedWands once they see an inventory with at least
	 * one slot.
	 */
	private boolean loaded;
	public MagicalPlayer(String name, Player player) {
		this.name=name;
		this.player=player;
		wands=new HashMap<ItemStack,Integer>();
		loaded=false;
		CoolDownHandler.newCoolDownChecker(this);
	}
	
	public void checkForUnWorkedWands(){
		ItemStack[] contents=player.getInventory().getContents();
		for(int i=0; i<contents.length;i++){
			loaded=true;
			if(contents[i]!=null){
			if(WandDB.isAWand(contents[i])){
				if(contents[i].getDurability()>0){
					CoolDownHandler.newCoolDownChecker(contents[i].getDurability(),contents[i],13);
				}
			}}
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void craftWand(ItemStack wand) {
		wands.put(wand, 0);
	}

	/**
	 * Registers every wand in the inventory and resets each one's selected spell to index 0.
	 */
	public void refreshWands() {
		ItemStack[] contents=player.getInventory().getContents();
		for(int i=0; i<contents.length;i++){
			loaded=true;
			if(contents[i]!=null&&WandDB.isAWand(contents[i])){
				wands.put(contents[i], 0);
			}
		}
	}

	public void useSpell(ItemStack itemStack, Location mouseover) {
		if(wands.get(itemStack)!=null){
			SpellInfo spell= WandDB.getSpellfromID(wands.get(itemStack),WandDB.wandItemtoName(itemStack));
			if((player.hasPermission("magicalspells.use."+WandDB.wandItemtoName(itemStack).replaceAll(" ", "")))||(player.hasPermission("magicalspells.use.*"))){
				// Durability 0 means ready; any positive value means the wand is still on
				// cooldown.
				if(itemStack.getDurability()<1){
					if(spell.inRange(player, mouseover)){
							if(MagicalWands.inCorrectRegion(player,mouseover)){
									if(hasEnoughCost(spell.getSpellCost(),MagicalWands.itemCostID)){
										SpellHandler.newSpell(spell.getSpell(player.getWorld(),mouseover,player));
										itemStack.setDurability((short) (itemStack.getType().getMaxDurability()-1));
										CoolDownHandler.newCoolDown(player,itemStack,spell.getCoolDown());
										// Only one sharing mode applies, in this order.
										// universalCooldown covers every wand in the inventory.
										// samewandset covers wands of the same material carrying
										// this wand's enchantment. samewandcooldown also needs the
										// enchantment level to match. The cast wand matches too,
										// so its cooldown is registered again.
										if(MagicalWands.universalCooldown){
											ItemStack[] contents=player.getInventory().getContents();
											for(int i=0; i<contents.length; i++){
												if(contents[i]!=null&&WandDB.isAWand(contents[i])){
													contents[i].setDurability((short) (contents[i].getType().getMaxDurability()-1));
													CoolDownHandler.newCoolDown(player,contents[i],spell.getCoolDown());
												}
											}
										}else{
											if(MagicalWands.samewandset){
												ItemStack[] contents=player.getInventory().getContents();
												for(int i=0; i<contents.length; i++){
													if(contents[i]!=null&&WandDB.isAWand(contents[i]) && contents[i].getType()==itemStack.getType()&&contents[i].containsEnchantment(WandDB.wands.get(WandDB.wandItemtoName(itemStack)).getEnchantment())){
														contents[i].setDurability((short) (contents[i].getType().getMaxDurability()-1));
														CoolDownHandler.newCoolDown(player,contents[i],spell.getCoolDown());
													}
												}
											}else{
												if(MagicalWands.samewandcooldown){
													ItemStack[] contents=player.getInventory().getContents();
													for(int i=0; i<contents.length; i++){
														if(contents[i]!=null&&WandDB.isAWand(contents[i]) && contents[i].getType()==itemStack.getType()&&contents[i].containsEnchantment(WandDB.wands.get(WandDB.wandItemtoName(itemStack)).getEnchantment())
															&&(contents[i].getEnchantmentLevel(WandDB.wands.get(WandDB.wandItemtoName(itemStack)).getEnchantment())==itemStack.getEnchantmentLevel(WandDB.wands.get(WandDB.wandItemtoName(itemStack)).getEnchantment())	)){
															contents[i].setDurability((short) (contents[i].getType().getMaxDurability()-1));
															CoolDownHandler.newCoolDown(player,contents[i],spell.getCoolDown());
													}
												}
											}
										}
											}
										
										if(MagicalWands.castmessage){
										player.sendMessage("\u00a7eYou casted:\u00a7a "+spell.getSpellname());
										}
										
								}else{
									if(MagicalWands.costmessage){
									
										
									// A cost of 1 prints singular, anything else adds an s. The
									// item name is the material's enum name lowercased with
									// underscores as spaces, so GOLD_NUGGET would print as gold
									// nugget.
									if(spell.getSpellCost()==1){
									player.sendMessage("\u00a7cYou require \u00a7e"+spell.getSpellCost()+" "+(new  ItemStack(MagicalWands.itemCostID, 1).getType().toString().replaceAll("_", " ").toLowerCase())
									+" \u00a7cfor this spell!");
									}else{
										player.sendMessage("\u00a7cYou require \u00a7e"+spell.getSpellCost()+" "+(new  ItemStack(MagicalWands.itemCostID, 1).getType().toString().replaceAll("_", " ").toLowerCase())
												+"s"+" \u00a7cfor this spell!");
									}
									}
								}
								
							}else{
								player.sendMessage("\u00a7cA strange aura blocks you spell!");
							}
								
					}else{
						if(MagicalWands.rangemessage){
						player.sendMessage("\u00a7cOut of range!");
						}
					}
				}else{
					player.sendMessage("\u00a7cYour wand is on cooldown!");
					// Starts a checker from the wand's current durability, as
					// checkForUnWorkedWands does.
					checkIsWandRegenerating(itemStack,13);
				}
			}
		}
			
					
			
	}

	private void checkIsWandRegenerating(ItemStack itemStack, int i) {
		CoolDownHandler.newCoolDownChecker(itemStack.getDurability(),itemStack,i);
	}

	/**
	 * Pays from the first slot whose stack of the item id holds at least spellCost items. An exact
	 * match empties the slot; otherwise the amount is lowered. Cost is never split across stacks,
	 * so a cost of 5 against two stacks of 3 returns false and takes nothing.
	 */
	private boolean hasEnoughCost(int spellCost, int castingItemID) {
		boolean done=false;
		if(player.getInventory().contains(castingItemID)){
		
		}
		for(int i=0; i<player.getInventory().getSize(); i++){
			if(!done){
			if(player.getInventory().getItem(i)!=null){
				if(player.getInventory().getItem(i).getTypeId()==castingItemID){
					if(player.getInventory().getItem(i).getAmount()>=spellCost){						
						if(player.getInventory().getItem(i).getAmount()==spellCost){
							player.getInventory().clear(i);
							done=true;
							break;
						}else{
							player.getInventory().getItem(i).setAmount(player.getInventory().getItem(i).getAmount()-spellCost);
							done=true;
							break;
							
						}
					}
				}
			}}
		}
		return(done);
	}
	
	public void cycleSpell(ItemStack itemStack){
		if((player.hasPermission("magicalspells.use."+WandDB.wandItemtoName(itemStack).replaceAll(" ", "")))||(player.hasPermission("magicalspells.use.*"))){
			if(itemStack.getDurability()<1){
				// Advances the stored index and wraps to 0 at the wand's spell count, so with 3
				// spells, index 2 moves to 0. The message shows the index plus one.
				int spell=wands.get(itemStack);
				// The name comes from the held item rather than the parameter; PlayerListener
				// passes the held item, so the two agree.
				String wandName = WandDB.wandItemtoName(player.getItemInHand());
				spell++;
				if(spell>=WandDB.getMaximumSpells(wandName)){
					spell=0;
				}
	
					wands.put(itemStack, spell);
					player.sendMessage("\u00a7eNow using spell "+(spell+1)+":\u00a7a "+WandDB.getSpellNamefromID(spell,wandName));
				
			}else{
				player.sendMessage("\u00a7cYou cannot change spell while the wand is regenerating");
				CoolDownHandler.newCoolDownChecker(this);
			}
		}
	}

	public boolean hasLoaded() {
		return loaded;
	}

	/**
	 * Adds the wand with spell index 0 if the map lacks it. The comparison is made with durability
	 * set to 0 so the cooldown value does not affect the match, and the original durability is
	 * restored afterwards.
	 */
	public void knowsAboutWand(ItemStack itemInHand) {
		short save=itemInHand.getDurability();
		itemInHand.setDurability((short) 0);
		if(!wands.containsKey(itemInHand)){
			wands.put(itemInHand, 0);
		}
		itemInHand.setDurability(save);
	}
}
