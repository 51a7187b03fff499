/*
 * Places the shell in one step and passes each changed block to undoLater, which hands them to
 * Undo.newUndo only when MagicalWands.spellUndoDamage is set.
 */
package Squish000.MagicalWands.Spells;

import Squish000.MagicalWands.SpellDamageUndo.Data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

//SpellBubble puts a hollow sphere of glass around the Target

public class SpellBubble extends Spell
{

	private Location target;
	private final double size;

	public SpellBubble(World world, Location target_, Player sender, double size_)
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
		List<Block> cube = this.getCube(target, (int) size);
		for(int i = 0; i < cube.size(); i++)
		{
			double distance = cube.get(i).getLocation().distance(target);
			// Only air in a one-block-thick shell becomes glass. With size 4, blocks more than 3
			// and at most 4 from the target qualify.
			if(distance > size - 1 && distance <= size && cube.get(i).getType() == Material.AIR)
			{
				this.setBlock(cube.get(i), Material.GLASS, changed);
			}
		}
		this.undoLater(changed);
		this.setRunning(false);
	}
}
