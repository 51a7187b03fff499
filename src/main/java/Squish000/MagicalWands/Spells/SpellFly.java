/*
 * One-shot: start1 sets the caster's velocity once and stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellFly launches the caster toward the Target at speed size

public class SpellFly extends Spell
{

	private Location target;
	private final double size;

	public SpellFly(World world, Location target_, Player sender, double size_)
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
		// The direction runs from the caster's eyes to the target and is normalized, so the speed
		// is size at any distance; size 2 gives a velocity of length 2.
		this.getSender().setVelocity(target.toVector().subtract(this.getSender().getEyeLocation().toVector()).normalize().multiply(size));
		this.setRunning(false);
	}
}
