/*
 * Runs across ticks: start1 does nothing, and each tick resets the fall distance before counting
 * itself.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellNofall resets the caster's fall distance every tick for size seconds

public class SpellNofall extends Spell
{

	private Location target;
	private final double size;

	public SpellNofall(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		this.getSender().setFallDistance(0);
		// Size 5 stops after 100 ticks. Because the reset comes before the check, the last tick is
		// still covered.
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
