/*
 * Handles the /magicalspells command. onCommand treats the first argument as a subcommand and
 * answers help, tips, version, craft, craftlist and wandlist, passing wand lookups, crafting and
 * listings to WandDB's static methods. Only player senders get replies; other senders reach the
 * same branches and get true back for a known subcommand with no output. The world check through
 * MagicalWands.legitWorld runs before any subcommand, and the permission checks sit inside craft
 * and craftlist.
 */
package Squish000.MagicalWands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor{
	
	/**
	 * Read only by the version subcommand, for the plugin description.
	 */
	public final MagicalWands plugin;
	
	public CommandManager(MagicalWands instance) {
		this.plugin=instance;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// No arguments or an unknown subcommand falls through to return false, which Bukkit treats
		// as a usage error.
		if (command.getName().equals("magicalspells")){
			Player player = null;
			if(sender instanceof Player){
				player=(Player)sender;
			}
			// Console senders skip the world check because player stays null.
			if(player!=null && !MagicalWands.legitWorld(player)){
				player.sendMessage("\u00a7cYou cannot not use magic in this world");
				return true;
			}
			if(args.length>0){
				if(args[0].equals("help")){
					if(player!=null){
					player.sendMessage("\u00a7e----\u00a7a\u00a7lMagicalSpells Help\u00a7r\u00a7e----");
					player.sendMessage("\u00a7b/ms help      \u00a7e -views help menu");
					player.sendMessage("\u00a7b/ms tips      \u00a7e -views how to use this plugin");
					player.sendMessage("\u00a7b/ms craft     \u00a7e -crafts wands from materials");
					player.sendMessage("\u00a7b/ms craftlist     \u00a7e-lists crafting materails for wands");
					player.sendMessage("\u00a7b/ms wandlist      \u00a7e -lists wands");
					player.sendMessage("\u00a7b/ms version      \u00a7e -gets the version");
					
					player.sendMessage("\u00a7e----\u00a7a\u00a7lMagicalSpells Help\u00a7r\u00a7e----       \u00a79by \u00a7c\u00a7oWandMaker");
					}
					return true;
				}
				if(args[0].equals("tips")){
					if(player!=null){
					player.sendMessage("\u00a7e----\u00a7a\u00a7lMagicalSpells Tips\u00a7r\u00a7e----");
					player.sendMessage("\u00a7bThe preset wands come in sets of 3");
					player.sendMessage("\u00a7bChoose a wand to craft, and obtains its materials");
					player.sendMessage("\u00a7bThen you can craft the wand when you have them all");
					player.sendMessage("\u00a7bThen you right click to cycle through the spells");
					player.sendMessage("\u00a7bAnd left click to cats the current spell");
					player.sendMessage("\u00a7bCasting a spell costs a certain amount of materials (normally gold nuggets)");
					player.sendMessage("\u00a7bOnce you cast the spell your wand will go on cooldown");
					player.sendMessage("\u00a7bCooldown is displayed with the durability");
					player.sendMessage("\u00a7bYou cannont use the wand when its on cooldown");
					player.sendMessage("\u00a7bA spell also has range, you cannont cast beyond that range");
					player.sendMessage("\u00a7bHave fun!!!");
					player.sendMessage("\u00a7bPlugin made by:\u00a7e WandMaker          \u00a7bMcName: StaffCaster");
					}
					return true;
				}
				if(args[0].equals("version")){
					if(player!=null){
					player.sendMessage("\u00a7eMagicalSpells v"+plugin.getDescription().getVersion());
					}
					return true;
				}
				if(args[0].equals("craft")){
					if(player!=null){
						if(args.length>1){
							String wandName="";
							// Rejoins the remaining words with a space before each one, so /ms
							// craft Fire Wand gives " Fire Wand". WandDB receives this lowercased,
							// with the leading space kept.
							for(int i=1; i<args.length; i++){
								wandName=wandName+" "+args[i];
							}
							if(WandDB.isWandName(wandName.toLowerCase())){
								// The permission node drops every space but keeps the typed case,
								// so " Fire Wand" checks magicalspells.craft.FireWand.
								if(player.hasPermission("magicalspells.craft."+wandName.replaceAll(" ", ""))){
									// Ingredients are checked here before spawnWandProcess is
									// called; the crafting itself lives in WandDB.
									if(WandDB.doesPlayerHaveItems(player, wandName.toLowerCase())){
										WandDB.spawnWandProcess(player,wandName.toLowerCase());
										return true;
									}else{
										player.sendMessage("\u00a7cError:\u00a7e you do not have the correct ingredients");
										return true;
									}
								}else{
									player.sendMessage("\u00a7cNo permission to use command: \u00a74"+"/ms "+args[0]+" "+wandName);
									return true;
								}
							}else{
								player.sendMessage("\u00a7cError:\u00a7e "+wandName+ " is not a wand");
								return true;
							}
						}else{
							// Falls through to the shared return true below.
							player.sendMessage("\u00a7cError:\u00a7e did not specify a wand");
						}
					}
					return true;
				}
				
				if(args[0].equals("craftlist")){
					if(player!=null){
						// craftlist needs its own node and then the same per-wand craft node as
						// crafting. With no wand name after craftlist, nothing is sent.
						if(player.hasPermission("magicalspells.craftlist")){
							if(args.length>1){
							String wandName="";
							for(int i=1; i<args.length; i++){
								wandName=wandName+" "+args[i];
							}
							if(WandDB.isWandName(wandName.toLowerCase())){
								if(player.hasPermission("magicalspells.craft."+wandName.replaceAll(" ", ""))){
									WandDB.sendIngredientsNeeded(player,wandName.toLowerCase());
									return true;
								}else{
									player.sendMessage("\u00a7cNo permission to use command: \u00a74"+"/ms "+args[0]+" "+wandName);
									return true;
								}
							}else{
								player.sendMessage("\u00a7cError:\u00a7e "+wandName+ " is not a wand");
								return true;
							}
							}
						}else{
							player.sendMessage("\u00a7cNo permission to use command: \u00a74"+"/ms "+args[0]);
						}
					}
					return true;
				}
				
				if(args[0].equals("wandlist")){
					if(player==null){
						return true;
					}
					// Pages of one to nine digits always fit in an int, so parseInt cannot
					// overflow. Longer digit strings become page 0, like any other non-number.
					if(args.length>1){
						// a page that is not a number gets the syntax message, as page 0 does
						int i=args[1].matches("\\d{1,9}")?Integer.parseInt(args[1]):0;
						if(WandDB.correctNumber(i)){
							WandDB.sendCraftList(player,i);
						}else{
							player.sendMessage("\u00a7cSyntax:\u00a7e /ms wandlist [pagenumber]");
						}
					}else{
						player.sendMessage("\u00a7cSyntax:\u00a7e /ms wandlist [pagenumber]");
					}
					return true;
				}
				
			}
		}
		return false;
	}

	
	
}
