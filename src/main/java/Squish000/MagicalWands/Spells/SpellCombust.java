/*
 * One-shot: start1 lights the targets and stops the spell, so tick never runs.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellCombust sets everything near the Target on fire

public class SpellCombust extends Spell
{

	private Location target;
	private final double size;

	public SpellCombust(World world, Location target_, Player sender, double size_)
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
			// Fire time is in ticks, 20 a second, so size 4 burns for 80 ticks. It reaches
			// entities within 3 blocks of the target, the caster excluded.
			e.setFireTicks((int) (size * 20));
		}
		this.setRunning(false);
	}
}
