/*
 * One-shot: start1 spawns all the cubes at the target and stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

//SpellFireSlimes spawns magma cubes at the Target

public class SpellFireSlimes extends Spell
{

	private Location target;
	private final double size;

	public SpellFireSlimes(World world, Location target_, Player sender, double size_)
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
		// Size 2 spawns 2 magma cubes, and a fractional size rounds up, so 1.5 also spawns 2.
		for(int i = 0; i < size; i++)
		{
			this.getWorld().spawnCreature(target, EntityType.MAGMA_CUBE);
		}
		this.setRunning(false);
	}
}
