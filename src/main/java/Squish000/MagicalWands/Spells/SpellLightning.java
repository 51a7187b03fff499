/*
 * One-shot: start1 calls the strike and stops the spell, so SpellHandler goes straight to finish1.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellLightning strikes the Target with lightning

public class SpellLightning extends Spell
{

	private Location target;
	private final double size;

	public SpellLightning(World world, Location target_, Player sender, double size_)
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
		// The strike lands on the target location whatever the size is.
		this.getWorld().strikeLightning(target);
		this.setRunning(false);
	}
}
