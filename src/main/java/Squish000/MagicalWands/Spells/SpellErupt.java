/*
 * One-shot: start1 swaps one block, hands its old type to undoLater and launches the nearby
 * entities, all in the same tick.
 */
package Squish000.MagicalWands.Spells;

import Squish000.MagicalWands.SpellDamageUndo.Data;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

//SpellErupt turns the Target into lava and throws up and burns the creatures around it

public class SpellErupt extends Spell
{

	private Location target;
	private final double size;

	public SpellErupt(World world, Location target_, Player sender, double size_)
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
		// Only the target's own block becomes lava, whatever it was, and its previous type is kept
		// in changed for the undo.
		this.setBlock(target.getBlock(), Material.LAVA, changed);
		this.undoLater(changed);
		List<LivingEntity> area = this.getArea(target, 3, false);
		for(int i = 0; i < area.size(); i++)
		{
			// Size is the upward speed. Each entity within 3 blocks, the caster excluded, also
			// burns for 60 ticks, which is three seconds.
			area.get(i).setVelocity(new Vector(0, size, 0));
			area.get(i).setFireTicks(60);
		}
		this.setRunning(false);
	}
}
