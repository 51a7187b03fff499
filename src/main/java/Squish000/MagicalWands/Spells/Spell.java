package Squish000.MagicalWands.Spells;

import Squish000.MagicalWands.MagicalWands;
import Squish000.MagicalWands.SpellDamageUndo.Data;
import Squish000.MagicalWands.SpellDamageUndo.Undo;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Base of every spell: SpellHandler calls start1 once, tick every game tick while the spell is
 * running, then finish1.
 */
public abstract class Spell {
	private World world;
	private Player sender;
	/**
	 * Volatile, so a value set on any thread is seen by SpellHandler's next check.
	 */
	private volatile boolean running;
	/**
	 * Counts calls to ticksPassed from 0 and is never reset.
	 */
	private int ticks;

	public Spell(World world, Player sender) {
		this.world = world;
		this.sender = sender;
		running = true;
	}

	public abstract void start1();

	/**
	 * Keeps being called until running is false; a spell that never clears it is rescheduled for
	 * good.
	 */
	public abstract void tick();

	public abstract void finish1();

	/**
	 * Living entities within radius blocks of the centre; the caster only when withSender is set.
	 */
	public List<LivingEntity> getArea(Location centre, double radius, boolean withSender) {
		List<LivingEntity> area = new ArrayList<LivingEntity>();
		List<LivingEntity> living = world.getLivingEntities();
		for(int i = 0; i < living.size(); i++) {
			// The caster is skipped by identity with sender.
			if((withSender || living.get(i) != sender) && living.get(i).getLocation().distance(centre) <= radius) {
				area.add(living.get(i));
			}
		}
		return area;
	}

	/**
	 * Counts one tick; true once the ticks add up to the given seconds.
	 */
	public boolean ticksPassed(double seconds) {
		ticks++;
		// 20 ticks per second. 2.5 seconds needs 50 calls; 0.04 seconds truncates to 0, so the
		// first call already returns true.
		return ticks >= (int) (seconds * 20);
	}

	/**
	 * Gives each of the entities the potion effect for the given seconds.
	 */
	public void addPotionEffect(List<LivingEntity> entities, PotionEffectType type, double seconds) {
		for(int i = 0; i < entities.size(); i++) {
			// The duration is in ticks; amplifier 0 is the first level.
			entities.get(i).addPotionEffect(new PotionEffect(type, (int) (seconds * 20), 0));
		}
	}

	/**
	 * Heals the entity by amount, up to its maximum health.
	 */
	public void heal(LivingEntity living, double amount) {
		living.setHealth(Math.min(living.getHealth() + amount, living.getMaxHealth()));
	}

	/**
	 * Shoots an arrow from the caster's eyes at the target.
	 */
	public void shootArrow(Location target) {
		Location eye = sender.getEyeLocation();
		// Aimed by the normalised direction, at speed 2 with no spread.
		world.spawnArrow(eye, target.toVector().subtract(eye.toVector()).normalize(), 2, 0);
	}

	/**
	 * Moves the ball one block toward the target with flames; true once it has arrived.
	 */
	public boolean flyTo(Location ball, Location target) {
		// Moves ball itself, one block per call, so callers pass a Location of their own.
		if(ball.distance(target) <= 1) {
			return true;
		}
		ball.add(target.toVector().subtract(ball.toVector()).normalize());
		world.playEffect(ball, Effect.MOBSPAWNER_FLAMES, 0);
		return false;
	}

	/**
	 * Every block of the cube that reaches radius blocks out from the centre block.
	 */
	public List<Block> getCube(Location centre, int radius) {
		// Holds (2r+1)^3 blocks, e.g. 343 for radius 3; radius 0 gives the centre block alone.
		List<Block> cube = new ArrayList<Block>();
		for(int x = -radius; x <= radius; x++) {
			for(int y = -radius; y <= radius; y++) {
				for(int z = -radius; z <= radius; z++) {
					cube.add(centre.getBlock().getRelative(x, y, z));
				}
			}
		}
		return cube;
	}

	/**
	 * Records the block as it is, then changes it; the records go to undoLater.
	 */
	public void setBlock(Block block, Material type, List<Data> changed) {
		// Recorded before setType, so the old type is kept.
		changed.add(new Data(block, block.getType(), type));
		block.setType(type);
	}

	public void undoLater(List<Data> changed) {
		// With undo switched off, the changes stay.
		if(MagicalWands.spellUndoDamage) {
			Undo.newUndo(changed);
		}
	}

	public World getWorld() {
		return world;
	}

	public Player getSender() {
		return sender;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
