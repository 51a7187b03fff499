/*
 * One-shot: start1 spawns every chicken in the same tick and stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

//SpellChicken spawns chickens at the Target

public class SpellChicken extends Spell
{

	private Location target;
	private final double size;

	public SpellChicken(World world, Location target_, Player sender, double size_)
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
		// The loop counts the whole numbers below size, so size 3 spawns 3 chickens and size 2.5
		// also spawns 3.
		for(int i = 0; i < size; i++)
		{
			this.getWorld().spawnCreature(target, EntityType.CHICKEN);
		}
		this.setRunning(false);
	}
}
