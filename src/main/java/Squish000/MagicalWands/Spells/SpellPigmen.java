/*
 * Spawns zombie pigmen at the target when started and clears the running flag at once; tick and
 * finish1 do nothing.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

//SpellPigmen spawns zombie pigmen at the Target

public class SpellPigmen extends Spell
{

	private Location target;
	private final double size;

	public SpellPigmen(World world, Location target_, Player sender, double size_)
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
		// With a double bound, size 2.5 runs i = 0, 1, 2 and spawns three; size 0 or less spawns
		// none.
		for(int i = 0; i < size; i++)
		{
			this.getWorld().spawnCreature(target, EntityType.PIG_ZOMBIE);
		}
		this.setRunning(false);
	}
}
