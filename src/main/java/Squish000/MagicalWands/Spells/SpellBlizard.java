package Squish000.MagicalWands.Spells;

import Squish000.MagicalWands.SpellDamageUndo.Data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellBlizard covers the ground around the Target with snow and slows the creatures around it

public class SpellBlizard extends Spell
{

	private Location target;
	private final double size;

	public SpellBlizard(World world, Location target_, Player sender, double size_)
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
		// The cube radius truncates size; the distance check below trims the cube to a sphere.
		List<Block> cube = this.getCube(target, (int) size);
		for(int i = 0; i < cube.size(); i++)
		{
			Material below = cube.get(i).getRelative(0, -1, 0).getType();
			// Snow rests on solid ground, not on air or on the snow laid here
			if(cube.get(i).getLocation().distance(target) <= size && cube.get(i).getType() == Material.AIR && below != Material.AIR && below != Material.SNOW)
			{
				this.setBlock(cube.get(i), Material.SNOW, changed);
			}
		}
		// Handed over only after every change has been recorded.
		this.undoLater(changed);
		// The slow uses the fixed radius 3, not size; size sets the duration in seconds.
		this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.SLOW, size);
		this.setRunning(false);
	}
}
