/*
 * One-shot: start1 sets each velocity and stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

//SpellFling throws everything near the Target upward

public class SpellFling extends Spell
{

	private Location target;
	private final double size;

	public SpellFling(World world, Location target_, Player sender, double size_)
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
			// Size is the upward speed given to each living entity within 3 blocks of the target,
			// the caster excluded. Their horizontal motion is replaced by zero.
			e.setVelocity(new Vector(0, size, 0));
		}
		this.setRunning(false);
	}
}
