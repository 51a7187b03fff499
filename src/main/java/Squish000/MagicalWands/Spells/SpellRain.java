package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellRain starts a storm in the caster's world and stops it after size seconds

public class SpellRain extends Spell
{

	private Location target;
	private final double size;

	public SpellRain(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		if(this.ticksPassed(size))
		{
			this.setRunning(false);
		}
	}

	@Override
	public void finish1()
	{
		// The storm is world-wide rather than at the target, and ending the spell clears it even
		// if it was already storming before the cast.
		this.getWorld().setStorm(false);
	}

	@Override
	public void start1()
	{
		this.getWorld().setStorm(true);
	}
}
