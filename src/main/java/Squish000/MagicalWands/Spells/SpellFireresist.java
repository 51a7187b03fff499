/*
 * One-shot: start1 gives the effect to the caster and stops the spell, so tick never runs.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//SpellFireresist makes the caster fire resistant for size seconds

public class SpellFireresist extends Spell
{

	private Location target;
	private final double size;

	public SpellFireresist(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
	}

	@Override
	public void finish1()
	{
	}

	@Override
	public void start1()
	{
		// The duration is size times 20 ticks, cut to a whole number, so size 10 lasts 200 ticks.
		// Amplifier 0 is the effect's first level.
		this.getSender().addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, (int) (size * 20), 0));
		this.setRunning(false);
	}
}
