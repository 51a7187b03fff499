/*
 * Drops size slimes from ten blocks above the target, each at a random spot around it, in one
 * start1 call, then stops.
 */
package Squish000.MagicalWands.Spells;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

//SpellSlimeRain drops slimes from above the Target

public class SpellSlimeRain extends Spell
{

	private Location target;
	private final double size;

	public SpellSlimeRain(World world, Location target_, Player sender, double size_)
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
		Random random = new Random();
		for(int i = 0; i < size; i++)
		{
			// clone leaves target unchanged; x and z offsets fall in [-3, 3), so nextDouble 0.5
			// gives 0, and a target at y 63 spawns at y 73.
			this.getWorld().spawnCreature(target.clone().add(random.nextDouble() * 6 - 3, 10, random.nextDouble() * 6 - 3), EntityType.SLIME);
		}
		this.setRunning(false);
	}
}
