/*
 * Converts the blocks in one step and passes the records to undoLater, which hands them to
 * Undo.newUndo only when MagicalWands.spellUndoDamage is set.
 */
package Squish000.MagicalWands.Spells;

import Squish000.MagicalWands.SpellDamageUndo.Data;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

//SpellOre turns the stone around the Target into coal, iron or gold ore

public class SpellOre extends Spell
{

	private Location target;
	private final double size;

	public SpellOre(World world, Location target_, Player sender, double size_)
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
		List<Data> changed = new ArrayList<Data>();
		Material[] ores = {Material.COAL_ORE, Material.IRON_ORE, Material.GOLD_ORE};
		Random random = new Random();
		// The cube's half-width is size cut to a whole number. Size 2.5 gives a 5 by 5 by 5 cube,
		// and only blocks within 2.5 of the target pass the test below.
		List<Block> cube = this.getCube(target, (int) size);
		for(int i = 0; i < cube.size(); i++)
		{
			if(cube.get(i).getLocation().distance(target) <= size && cube.get(i).getType() == Material.STONE)
			{
				// Only stone changes. nextInt over the array length picks each of the three ores
				// with equal chance.
				this.setBlock(cube.get(i), ores[random.nextInt(ores.length)], changed);
			}
		}
		this.undoLater(changed);
		this.setRunning(false);
	}
}
