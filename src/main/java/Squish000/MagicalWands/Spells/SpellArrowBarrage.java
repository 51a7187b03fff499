/*
 * One-shot: start1 fires the whole volley in the same tick and stops the spell, so tick never
 * runs.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellArrowBarrage shoots a volley of arrows at the Target

public class SpellArrowBarrage extends Spell
{

	private Location target;
	private final double size;

	public SpellArrowBarrage(World world, Location target_, Player sender, double size_)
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
		// Size 3 fires 3 arrows. They all leave the caster's eyes along one line, since shootArrow
		// passes a spread of 0.
		for(int i = 0; i < size; i++)
		{
			this.shootArrow(target);
		}
		this.setRunning(false);
	}
}
