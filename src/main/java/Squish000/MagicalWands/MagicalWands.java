/*
 * Acts as the plugin entry point: it wires up the listener and command executor, builds the wand
 * database and holds the shared static state the other classes read. That state is the registered
 * MagicalPlayer list, the config flags and the WorldGuard handle. onEnable sets these up in
 * sequence, and inCorrectRegion and legitWorld apply WorldGuard build rights and the configured
 * world list to each cast.
 */
package Squish000.MagicalWands;

import Squish000.MagicalWands.Updater.UpdateChecker;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class MagicalWands extends JavaPlugin{
/**
 * Searched linearly by player name; entries are added on login and at enable, and removed on quit.
 */
public static ArrayList<MagicalPlayer> Players=new ArrayList<MagicalPlayer>();
private static Logger log;
private CommandManager commandManager;
private WandDB WandsDataBase;
public static boolean useworldlist;
public static boolean samewandcooldown;
public static boolean universalCooldown;
public static boolean spellUndoDamage;
public static WorldGuardPlugin WorldGuard;
static boolean useWorldGuard;
public static boolean castmessage;
public static boolean rangemessage;
public static int itemCostID;
public static int worlddamageundotime;
public static boolean costmessage;

public static boolean samewandset;

public static List<World> spellWorlds=new ArrayList<World>();

	@Override
	public void onEnable(){
		
		setLog(getLogger());
		log.info("~~~MagicalSpells~~~         #WandMaker");

	    getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
	    
	    commandManager = new CommandManager(this);
		getCommand("magicalspells").setExecutor(commandManager);
		getConfig().options().copyDefaults(true);
		saveConfig();
		// The wand database is created before the online players are re-added below, since
		// addPlayer scans inventories through WandDB.
		setWandsDataBase(new WandDB(this));
		
		// Registers players who are already online when the plugin is enabled, because login
		// events alone would miss them.
		for(int i=0;i<getServer().getOnlinePlayers().length; i++){
			addPlayer(getServer().getOnlinePlayers()[i].getName(),getServer().getOnlinePlayers()[i]);
			
		}
		
		// The plugin version must parse as a double, such as 1.5. A version like 1.2.3 makes
		// parseDouble throw, and the rest of onEnable does not run.
		updateChecker(Double.parseDouble(getDescription().getVersion()));
		// Repeats the wand refresh that addPlayer already did for each entry.
		refreshAllPlayers();
		castmessage=getConfig().getBoolean("messageoncast");
		rangemessage=getConfig().getBoolean("messageonoutofrange");
		costmessage=getConfig().getBoolean("messageoncost");
		itemCostID=getConfig().getInt("costitemid");
		worlddamageundotime=getConfig().getInt("worlddamagetime");
		useWorldGuard=getConfig().getBoolean("useworldguardregions");
		spellUndoDamage=getConfig().getBoolean("spelldamageundo");
		universalCooldown=getConfig().getBoolean("universalcooldown");
		samewandcooldown=getConfig().getBoolean("samewandcooldown");
		samewandset=getConfig().getBoolean("samewandset");
		useworldlist=getConfig().getBoolean("useworldlist");
		
		//Loading worldlist
		List<String> worlds=getConfig().getStringList("Worlds");
		// World names that don't match a loaded world are logged and skipped, so casting there is
		// refused when useworldlist is on.
		for(int w=0; w<worlds.size();w++){
			if(getServer().getWorld(worlds.get(w))!=null){
			spellWorlds.add(getServer().getWorld(worlds.get(w)));
			}else{
				log.info("Unable to load the world: "+worlds.get(w)+"  Please fix the config");
			}
		}
		
		// When WorldGuard is missing, region checks are forced off even if the config enabled
		// them.
		WorldGuard=getWorldGuard();
		if(WorldGuard==null){
			useWorldGuard=false;
		}
	}

	private void updateChecker(double version) {
		UpdateChecker.newChecker(version,getServer());	
	}

	public WorldGuardPlugin getWorldGuard() {
	    Plugin plugin = getServer().getPluginManager().getPlugin("WorldGuard");
	 
	    // WorldGuard may not be loaded
	    if (plugin == null || !(plugin instanceof WorldGuardPlugin)) {
	    	useWorldGuard=false;
	        return null;
	    }
	 
	    return (WorldGuardPlugin) plugin;
	}

	public static boolean inCorrectRegion(Player player,
			Location mouseover) {
		// Both the target location and the player's own location must allow building; the first
		// refusal returns false.
		if(useWorldGuard){
			if(WorldGuard.canBuild(player, mouseover)){
				if(WorldGuard.canBuild(player, player.getLocation())){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}else{
			return true;
		}		
	}

	private void refreshAllPlayers() {
		for(int i=0;i<Players.size();i++){
			Players.get(i).refreshWands();
		}	
	}

	@Override
	public void onDisable(){
		UpdateChecker.stopChecker();
	}
	
	/**
	 * Returns the last entry with this name, or null if none is registered.
	 */
	public static MagicalPlayer getPlayer(String name){
		MagicalPlayer returner=null;
		for(int i=0;i<Players.size();i++){
			if(Players.get(i).getName().equals(name)){
				returner=Players.get(i);
			}
		}
		return returner;
	}

	/**
	 * MagicalPlayer defines no equals of its own, so contains never finds the new object and it is
	 * always appended. A repeated add for one name leaves several entries, and getPlayer returns
	 * the newest.
	 */
	public static void addPlayer(String name, Player player) {
		MagicalPlayer magicalPlayer=new MagicalPlayer(name,player);
		if(!Players.contains(magicalPlayer)){
			Players.add(magicalPlayer);
		}
		magicalPlayer.refreshWands();
		
	}

	public static void removePlayer(String name) {
		for(int i=0;i<Players.size();i++){
			if(Players.get(i).getName().equals(name)){
				// The i-- re-checks the slot the next element shifts into, so every entry with the
				// name is removed.
				Players.remove(i--);
			}
		}
		
	}

	public WandDB getWandsDataBase() {
		return WandsDataBase;
	}

	public void setWandsDataBase(WandDB wandsDataBase) {
		WandsDataBase = wandsDataBase;
	}
	
	
    public static Logger getLog() {
        return log;
    }

    public static void setLog(Logger log) {
        MagicalWands.log = log;
    }

	public static void knowsAboutWand(ItemStack itemInHand) {
	}

	
	/**
	 * Returns true when the world is null or the world list is off; otherwise only worlds loaded
	 * from the Worlds config entry pass.
	 */
	public static boolean legitWorld(Player player){
		World world=player.getWorld();
		if(world==null){
			return true;
		}
		if(useworldlist){
			if(spellWorlds.contains(world)){
				return true;
			}else{
				return false;
			}
		}else{
			return true;
		}
	}

}
