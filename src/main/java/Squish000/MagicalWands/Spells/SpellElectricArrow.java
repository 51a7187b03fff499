/*
 * One-shot: both effects happen in start1, which also stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellElectricArrow shoots an arrow at the Target and strikes it with lightning

public class SpellElectricArrow extends Spell
{

	private Location target;
	private final double size;

	public SpellElectricArrow(World world, Location target_, Player sender, double size_)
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
		this.shootArrow(target);
		// The lightning strikes the target in the same tick the arrow is spawned; it does not wait
		// for the arrow to reach it.
		this.getWorld().strikeLightning(target);
		this.setRunning(false);
	}
}
