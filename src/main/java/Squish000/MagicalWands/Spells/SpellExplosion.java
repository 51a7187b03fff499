/*
 * One-shot: start1 explodes the target and stops the spell in the same tick.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellExplosion blows up the Target

public class SpellExplosion extends Spell
{

	private Location target;
	private final double size;

	public SpellExplosion(World world, Location target_, Player sender, double size_)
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
		// Size becomes the explosion power after a cast to float, so a fractional size keeps its
		// fraction.
		this.getWorld().createExplosion(target, (float) size);
		this.setRunning(false);
	}
}
