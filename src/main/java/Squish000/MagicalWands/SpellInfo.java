/*
 * Holds one spell's settings (display name, mana cost, handler key and plugin configuration) and
 * builds the matching Spell object when a player casts at a location. Each per-spell setting lives
 * under the config path "Spell." followed by the name with its spaces removed. getSpell reads that
 * path's size1 value on every call, inRange reads its range value on every call, and the cooldown
 * is read only once, in the constructor. Because name and config are shared by all these lookups,
 * changing them through the setters changes later size1 and range reads but leaves the cached
 * cooldown as it was.
 */
package Squish000.MagicalWands;

import Squish000.MagicalWands.Spells.Spell;
import Squish000.MagicalWands.Spells.SpellAirCrush;
import Squish000.MagicalWands.Spells.SpellAnimal;
import Squish000.MagicalWands.Spells.SpellArrowBarrage;
import Squish000.MagicalWands.Spells.SpellBlindness;
import Squish000.MagicalWands.Spells.SpellBlizard;
import Squish000.MagicalWands.Spells.SpellBubble;
import Squish000.MagicalWands.Spells.SpellChicken;
import Squish000.MagicalWands.Spells.SpellCombust;
import Squish000.MagicalWands.Spells.SpellConfusion;
import Squish000.MagicalWands.Spells.SpellDay;
import Squish000.MagicalWands.Spells.SpellElectricArrow;
import Squish000.MagicalWands.Spells.SpellErupt;
import Squish000.MagicalWands.Spells.SpellExplosion;
import Squish000.MagicalWands.Spells.SpellFireBolt;
import Squish000.MagicalWands.Spells.SpellFireSlimes;
import Squish000.MagicalWands.Spells.SpellFireresist;
import Squish000.MagicalWands.Spells.SpellFling;
import Squish000.MagicalWands.Spells.SpellFly;
import Squish000.MagicalWands.Spells.SpellGill;
import Squish000.MagicalWands.Spells.SpellHeal;
import Squish000.MagicalWands.Spells.SpellHealBall;
import Squish000.MagicalWands.Spells.SpellIceArrow;
import Squish000.MagicalWands.Spells.SpellLeach;
import Squish000.MagicalWands.Spells.SpellLife;
import Squish000.MagicalWands.Spells.SpellLightning;
import Squish000.MagicalWands.Spells.SpellMeteor;
import Squish000.MagicalWands.Spells.SpellMoonBlade;
import Squish000.MagicalWands.Spells.SpellNofall;
import Squish000.MagicalWands.Spells.SpellNova;
import Squish000.MagicalWands.Spells.SpellObsucre;
import Squish000.MagicalWands.Spells.SpellOre;
import Squish000.MagicalWands.Spells.SpellPigmen;
import Squish000.MagicalWands.Spells.SpellPoisonArrow;
import Squish000.MagicalWands.Spells.SpellPush;
import Squish000.MagicalWands.Spells.SpellRain;
import Squish000.MagicalWands.Spells.SpellShade;
import Squish000.MagicalWands.Spells.SpellSlimeBall;
import Squish000.MagicalWands.Spells.SpellSlimeRain;
import Squish000.MagicalWands.Spells.SpellSlimes;
import Squish000.MagicalWands.Spells.SpellSpin;
import Squish000.MagicalWands.Spells.SpellSquidBomb;
import Squish000.MagicalWands.Spells.SpellSquidRain;
import Squish000.MagicalWands.Spells.SpellSunSlash;
import Squish000.MagicalWands.Spells.SpellTeleport;
import Squish000.MagicalWands.Spells.SpellTerra;
import Squish000.MagicalWands.Spells.SpellTomb;
import Squish000.MagicalWands.Spells.SpellVolt;
import Squish000.MagicalWands.Spells.SpellWeb;
import Squish000.MagicalWands.Spells.SpellWindArrow;
import Squish000.MagicalWands.Spells.SpellWolves;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Worked example of the key scheme: a spell named "Fire Bolt" reads "Spell.FireBolt.size1",
 * "Spell.FireBolt.range" and "Spell.FireBolt.cooldown". Only the space character is removed, so
 * tabs or other whitespace stay in the path.
 */
public class SpellInfo {

	/**
	 * Serves both as the display name and, with spaces stripped, as the config section name, so
	 * renaming a spell also moves where its settings are looked up.
	 */
	private String spellname;
	/**
	 * Taken from the constructor argument rather than from the config, so it only changes through
	 * setSpellCost.
	 */
	private int spellCost;
	/**
	 * Read lazily by getSpell and inRange, so a reloaded configuration object passed in later is
	 * picked up by those calls.
	 */
	private FileConfiguration config;
	/**
	 * Must match one of getSpell's keys exactly, including case; any other value makes getSpell
	 * return null.
	 */
	private String handler;
	/**
	 * Cached once at construction and never refreshed by setSpellname or setConfig.
	 */
	private int CoolDown;

	/**
	 * Creates the New SpellInfo Object;
	 * 
	 * @param handler
	 *            Spell Handler (IE Fly, Fling, FireBolt)
	 * @param name
	 *            Name of the Spell
	 */
	public SpellInfo(String handler, String name, int cost, FileConfiguration config) {
		this.spellname = name;
		this.spellCost = cost;
		this.config = config;
		this.handler = handler;
		// Runs after spellname is assigned, which getSpellname needs here. With Bukkit's
		// FileConfiguration, a missing cooldown path yields 0.
		CoolDown = config.getInt("Spell." + getSpellname().replaceAll(" ", "") + ".cooldown");
	}

	/**
	 * Returns the Spell that is needed from the Args
	 * 
	 * @param w
	 *            The world that the Block is in
	 * @param target
	 *            The location you are targeting
	 * @param sender
	 *            The player that is sending the spell
	 * @return the Spell object that has been created
	 */
	public Spell getSpell(World w, Location target, Player sender) {
		// Handlers are tested in order with case-sensitive equals, and the first match wins. Each
		// branch passes the world, target, caster and the size1 value read fresh from the config.
		// With Bukkit, a missing size1 path gives 0.0, so the spell is still built with a zero
		// size.
		if (handler.equals("Explosion")) {
			return new SpellExplosion(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("ArrowBarrage")) {
			return new SpellArrowBarrage(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Lightning")) {
			return new SpellLightning(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Combust")) {
			return new SpellCombust(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("FireBolt")) {
			return new SpellFireBolt(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Nova")) {
			return new SpellNova(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Meteor")) {
			return new SpellMeteor(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Tomb")) {
			return new SpellTomb(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("SquidBomb")) {
			return new SpellSquidBomb(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Fling")) {
			return new SpellFling(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Teleport")) {
			return new SpellTeleport(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Fly")) {
			return new SpellFly(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Gills")) {
			return new SpellGill(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("SlimeRain")) {
			return new SpellSlimeRain(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Heal")) {
			return new SpellHeal(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Push")) {
			return new SpellPush(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Web")) {
			return new SpellWeb(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Bubble")) {
			return new SpellBubble(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Chicken")) {
			return new SpellChicken(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Wolves")) {
			return new SpellWolves(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Pigmen")) {
			return new SpellPigmen(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Slime")) {
			return new SpellSlimes(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("FireSlime")) {
			return new SpellFireSlimes(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Nofall")) {
			return new SpellNofall(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("FireResist")) {
			return new SpellFireresist(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Spin")) {
			return new SpellSpin(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Confusion")) {
			return new SpellConfusion(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Blind")) {
			return new SpellBlindness(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("SlimeBall")) {
			return new SpellSlimeBall(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("HealBall")) {
			return new SpellHealBall(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Obscure")) {
			// The key "Obscure" builds SpellObsucre, so a config that uses the class's spelling as
			// the handler gets null.
			return new SpellObsucre(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Rain")) {
			return new SpellRain(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Life")) {
			return new SpellLife(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Animal")) {
			return new SpellAnimal(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Day")) {
			return new SpellDay(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Ore")) {
			return new SpellOre(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Wolve")) {
			return new SpellWolves(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("SquidRain")) {
			return new SpellSquidRain(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("IceArrow")) {
			return new SpellIceArrow(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("ElectricArrow")) {
			return new SpellElectricArrow(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("PoisonArrow")) {
			return new SpellPoisonArrow(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("WindArrow")) {
			return new SpellWindArrow(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("AirCrush")) {
			return new SpellAirCrush(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Leach")) {
			return new SpellLeach(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Erupt")) {
			return new SpellErupt(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Volt")) {
			return new SpellVolt(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Terra")) {
			return new SpellTerra(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Shade")) {
			return new SpellShade(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("SunSlash")) {
			return new SpellSunSlash(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("MoonBlade")) {
			return new SpellMoonBlade(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		} else if (handler.equals("Blizzard")) {
			// The key "Blizzard", spelled with two z's, builds SpellBlizard.
			return new SpellBlizard(w, target, sender, config.getDouble("Spell." + getSpellname().replaceAll(" ", "") + ".size1"));
		}
		// Reached for any unknown handler, so callers must check for null before using the result.
		return null;
	}

	/**
	 * Entity-targeted variant; no spell is created for entity targets.
	 * 
	 * @param w
	 *            The World that the entity is in.
	 * @param target
	 *            The Entity that is being targeted
	 * @param sender
	 *            The Player that is sending the spell.
	 * @return always null
	 */
	public Spell getSpell(World w, Entity target, Player sender) {
		// Ignores all three arguments. Casting at an entity never yields a spell through this
		// class.
		return null;
	}

	/**
	 * Gets the Name of the Spell
	 * 
	 * @return Spell name
	 * 
	 */
	public String getSpellname() {
		return spellname;
	}

	/**
	 * Sets the Name of the Spell
	 * 
	 * @param spellname
	 *            the new name of the spell
	 */
	public void setSpellname(String spellname) {
		// After a rename, size1 and range are looked up under the new name's path, while
		// getCoolDown still returns the value read under the old name.
		this.spellname = spellname;
	}

	/**
	 * Has no effect.
	 * 
	 * @param spell
	 *            ignored
	 */
	public void setSpell(Spell spell) {

	}

	/**
	 * Finds the distance between two Locations, truncated to a whole number.
	 * 
	 * @param from
	 * @param to
	 * @return the truncated distance
	 */
	public int Distance(Location from, Location to) {
		// Plain Euclidean distance over x, y and z. The worlds of the two locations are never
		// compared, so points in different worlds are measured as if they shared one.
		double dx = from.getX() - to.getX();
		double dy = from.getY() - to.getY();
		double dz = from.getZ() - to.getZ();
		// The cast truncates toward zero. For example, dx=3, dy=0, dz=4 gives exactly 5, while a
		// true distance of 5.9 also returns 5.
		return ((int) Math.sqrt(((dx * dx) + (dy * dy) + (dz * dz))));
	}

	/**
	 * Cost of the spell used for mana system.
	 * 
	 * @return cost
	 */
	public int getSpellCost() {
		// Returned as stored; nothing in this class deducts it from a player's mana.
		return spellCost;
	}

	/**
	 * Sets the Mana cost of the spell
	 * 
	 * @param cost
	 *            the new mana cost
	 */
	public void setSpellCost(int cost) {
		this.spellCost = cost;
	}

	/**
	 * Gets the config file.
	 * 
	 * @return the config
	 */
	public FileConfiguration getConfig() {
		// Returns the same object used for the size1 and range lookups, so changes made to it
		// affect those later reads.
		return config;
	}

	/**
	 * Sets the config of the spell
	 * 
	 * @param config
	 */
	public void setConfig(FileConfiguration config) {
		// Does not re-read the cooldown, and a null config makes later getSpell and inRange calls
		// fail with a NullPointerException.
		this.config = config;
	}

	/**
	 * The way that handler is determine which spell that needs to be called
	 * 
	 * @return the handler
	 */
	public String getHandler() {
		// Returns the raw key compared in getSpell, without any normalisation.
		return handler;
	}

	/**
	 * Sets the handler. Used what spell that will be called.
	 * 
	 * @param handler
	 */
	public void setHandler(String handler) {
		// Takes effect on the next getSpell call; no check is made that the new key is one
		// getSpell knows.
		this.handler = handler;
	}

	/**
	 * Will check if the spell is in range according to the config file.
	 * 
	 * @param player
	 * @param mouseover
	 * @return true if the target is within the configured range
	 */
	public boolean inRange(Player player, Location mouseover) {
		// Because the distance is truncated before the strict comparison, the check is more
		// lenient than the raw distance. With range 10, a target 10.9 blocks away truncates to 10
		// and passes, while 11.0 fails. If the range path is missing it reads as 0, so only
		// targets less than one block away count as in range.
		if (Distance(player.getLocation(), mouseover) > config.getInt("Spell." + getSpellname().replaceAll(" ", "") + ".range")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * returns the spell coolDown time
	 * 
	 * @return the cooldown
	 */
	public int getCoolDown() {
		// Gives the value cached when the object was built, 0 if the cooldown path was absent
		// then.
		return CoolDown;
	}

}
