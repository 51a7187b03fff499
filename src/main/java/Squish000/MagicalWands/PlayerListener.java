/*
 * Routes Bukkit player events into the wand logic. Clicks with a wand in hand select or cast
 * spells through the player's MagicalPlayer, and hits on entities cast at the entity. Login and
 * quit keep the player list in MagicalWands in step. Each handler looks the player up by name, so
 * it relies on onPlayerLogin having registered them, and every handler runs at LOW priority, ahead
 * of normal-priority listeners.
 */
package Squish000.MagicalWands;

import Squish000.MagicalWands.CollDown.CoolDownHandler;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerListener implements Listener{

	private MagicalWands plugin;

	public PlayerListener(MagicalWands magicalWands) {
		setPlugin(magicalWands);
	}
	@EventHandler(priority=EventPriority.LOW)
	  public void onPlayerInteract(PlayerInteractEvent event){
		if(event.getItem()!=null){
			if(WandDB.isAWand(event.getPlayer().getItemInHand())){
				if(MagicalWands.legitWorld(event.getPlayer())){
				// Registers the held wand first so that cycleSpell and useSpell find it in the
				// player's map.
				MagicalWands.getPlayer(event.getPlayer().getName()).knowsAboutWand(event.getPlayer().getItemInHand());
				// Right clicks always cancel the event; left clicks cancel it only when a cast is
				// attempted.
				if(event.getAction()==Action.RIGHT_CLICK_AIR || event.getAction()==Action.RIGHT_CLICK_BLOCK){
							MagicalWands.getPlayer(event.getPlayer().getName()).cycleSpell(event.getPlayer().getItemInHand());
							event.setCancelled(true);
				}else{
					if(event.getAction()==Action.LEFT_CLICK_AIR || event.getAction()==Action.LEFT_CLICK_BLOCK){
						// A left click casts only at a non-air block within 100 blocks of sight,
						// and that block's coordinates become the cast location.
						if(event.getPlayer().getTargetBlock(null, 100).getType()!=Material.AIR){
							MagicalWands.getPlayer(event.getPlayer().getName()).useSpell(event.getPlayer().getItemInHand(),new Location(event.getPlayer().getWorld(), event.getPlayer().getTargetBlock(null, 100).getX(),event.getPlayer().getTargetBlock(null, 100).getY(),event.getPlayer().getTargetBlock(null, 100).getZ()));
							event.setCancelled(true);
						}
							
					}
				}
				}else{
					event.getPlayer().sendMessage("\u00a7cYou cannot not use magic in this world");
				}
			}	
		}
		  
	  }	
	@EventHandler(priority=EventPriority.LOW)
	  public void onPlayerInteractEntity(PlayerInteractEntityEvent event){
		if(event.getPlayer().getItemInHand()!=null){
			if(WandDB.isAWand(event.getPlayer().getItemInHand())){
				if(MagicalWands.legitWorld(event.getPlayer())){
					// Blocks entity interaction, such as right-clicking a mob, while a wand is
					// held in an allowed world.
					event.setCancelled(true);
				}
			}
		}
	  }
	
	@EventHandler(priority=EventPriority.LOW)
	  public void onPlayerPickUpItem(PlayerPickupItemEvent event){
		if(WandDB.isAWand(event.getItem().getItemStack())){
			// A picked-up wand that still shows cooldown durability starts a cooldown checker for
			// the player.
			if(event.getItem().getItemStack().getDurability()>0){
				CoolDownHandler.newCoolDownChecker(MagicalWands.getPlayer(event.getPlayer().getName()));			
			}
		}
	  }
	@EventHandler(priority=EventPriority.LOW)
	  public void onEntityDamageByEntity(EntityDamageByEntityEvent event){
		if(event.getDamager() instanceof Player){
			Player player=(Player)event.getDamager();
			if(player.getItemInHand()!=null){
				if(WandDB.isAWand(player.getItemInHand())){
					if(MagicalWands.legitWorld(player)){
					// The spell is cast at the struck entity only when the block in sight within
					// 100 blocks is air. The hit itself is cancelled either way while a wand is
					// held in an allowed world.
					if(player.getTargetBlock(null, 100).getType()==Material.AIR){
						MagicalWands.getPlayer(player.getName()).useSpell(player.getItemInHand(),new Location(player.getWorld(),event.getEntity().getLocation().getX(),event.getEntity().getLocation().getY(),event.getEntity().getLocation().getZ()));
						event.setCancelled(true);
					}
					event.setCancelled(true);
				}
			}
		  }
		}
	}
	@EventHandler(priority=EventPriority.LOW)
	  public void onPlayerLogin(PlayerLoginEvent event){
		// Each login builds a new MagicalPlayer, so spell selections do not survive rejoining.
		MagicalWands.addPlayer(event.getPlayer().getName(),event.getPlayer()); 
		event.getPlayer().sendMessage("Joined and Verfied!");
	}
	@EventHandler(priority=EventPriority.LOW)
	  public void onPlayerQuit(PlayerQuitEvent event){
		MagicalWands.removePlayer(event.getPlayer().getName()); 
	}
	public MagicalWands getPlugin() {
		return plugin;
	}

	public void setPlugin(MagicalWands magicalWands) {
		this.plugin = magicalWands;
	}
}
