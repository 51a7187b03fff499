/*
 * Turns the air blocks on the outer shell of a cube around the target into obsidian. Inner blocks
 * and non-air blocks are left alone, and the changes go to undoLater before the spell stops.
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

//SpellTomb encloses the Target in a hollow box of obsidian

public class SpellTomb extends Spell
{

	private Location target;
	private final double size;

	public SpellTomb(World world, Location target_, Player sender, double size_)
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
		// The int cast truncates, so size 2.9 builds the same box as 2.
		List<Block> cube = this.getCube(target, (int) size);
		for(int i = 0; i < cube.size(); i++)
		{
			Block block = cube.get(i);
			// Only the blocks on the faces of the box are walls
			boolean wall = Math.max(Math.abs(block.getX() - target.getBlockX()), Math.max(Math.abs(block.getY() - target.getBlockY()), Math.abs(block.getZ() - target.getBlockZ()))) == (int) size;
			// The largest axis distance must equal (int) size: with size 2 and target (0,63,5),
			// block (0,65,5) scores 2 and becomes obsidian, while (1,64,5) scores 1 and stays;
			// below 1, only the target block itself qualifies.
			if(wall && block.getType() == Material.AIR)
			{
				this.setBlock(block, Material.OBSIDIAN, changed);
			}
		}
		this.undoLater(changed);
		this.setRunning(false);
	}
}
