/*
 * Works in one step: start1 spawns every animal in the same tick and stops the spell, so tick
 * never runs.
 */
package Squish000.MagicalWands.Spells;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

//SpellAnimal spawns random farm animals at the Target

public class SpellAnimal extends Spell
{

	private Location target;
	private final double size;

	public SpellAnimal(World world, Location target_, Player sender, double size_)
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
		EntityType[] animals = {EntityType.COW, EntityType.PIG, EntityType.SHEEP, EntityType.CHICKEN};
		Random random = new Random();
		// The loop runs once for each whole number below size, so size 2.5 spawns 3 animals and
		// size 0 spawns none. nextInt(4) picks each of the four types with equal chance.
		for(int i = 0; i < size; i++)
		{
			this.getWorld().spawnCreature(target, animals[random.nextInt(4)]);
		}
		this.setRunning(false);
	}
}
