/*
 * Turns the air blocks straight above the target into dirt, up to size blocks high. It records
 * each change in a list, hands the list to undoLater, then stops.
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

//SpellTerra raises a pillar of dirt from the Target

public class SpellTerra extends Spell
{

	private Location target;
	private final double size;

	public SpellTerra(World world, Location target_, Player sender, double size_)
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
		// Counting starts at 1, so the target block itself is never replaced; size 2.5 gives i =
		// 1, 2. Non-air blocks are skipped but the loop goes on, so the column can have gaps.
		for(int i = 1; i <= size; i++)
		{
			Block block = target.getBlock().getRelative(0, i, 0);
			if(block.getType() == Material.AIR)
			{
				this.setBlock(block, Material.DIRT, changed);
			}
		}
		this.undoLater(changed);
		this.setRunning(false);
	}
}
