/*
 * Works in one step: start1 stops the spell itself, so SpellHandler goes straight to finish1 and
 * never calls tick.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

//SpellAirCrush slams everything near the Target down and hurts it

public class SpellAirCrush extends Spell
{

	private Location target;
	private final double size;

	public SpellAirCrush(World world, Location target_, Player sender, double size_)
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
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			// Size is both the downward speed and the damage. With size 4, each entity within 3
			// blocks of the target, the caster excluded, gets velocity (0, -4, 0) and takes 4
			// damage.
			e.setVelocity(new Vector(0, -size, 0));
			e.damage(size);
		}
		this.setRunning(false);
	}
}
