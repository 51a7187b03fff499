/*
 * One-shot: start1 reads the clock once, deals the damage and stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellMoonBlade hurts everything near the Target, twice as much at night

public class SpellMoonBlade extends Spell
{

	private Location target;
	private final double size;

	public SpellMoonBlade(World world, Location target_, Player sender, double size_)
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
		// The modulo keeps the time within one day. Night counts as 13000 through 23000 inclusive,
		// so at 37000 the time is 13000 and size 3 deals 6.
		long time = this.getWorld().getTime() % 24000;
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			e.damage(time >= 13000 && time <= 23000 ? size * 2 : size);
		}
		this.setRunning(false);
	}
}
