/*
 * Turns each living entity around the target by 45 degrees on every tick, until ticksPassed(size)
 * reports true; start1 and finish1 do nothing.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellSpin turns everything near the Target 45 degrees each tick for size seconds

public class SpellSpin extends Spell
{

	private Location target;
	private final double size;

	public SpellSpin(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		// The area is fetched again on each tick, so entities that come near later get turned too.
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			Location l = e.getLocation();
			l.setYaw(l.getYaw() + 45);
			e.teleport(l);
		}
		if(this.ticksPassed(size))
		{
			this.setRunning(false);
		}
	}

	@Override
	public void finish1()
	{
	}

	@Override
	public void start1()
	{
	}
}
