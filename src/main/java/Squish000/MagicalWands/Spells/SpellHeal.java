/*
 * One-shot: start1 heals the caster and stops the spell in the same tick.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellHeal heals the caster by size, up to its maximum health

public class SpellHeal extends Spell
{

	private Location target;
	private final double size;

	public SpellHeal(World world, Location target_, Player sender, double size_)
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
		// heal caps the result at the caster's maximum health, so healing a player one point short
		// of full by 4 restores only 1.
		this.heal(this.getSender(), size);
		this.setRunning(false);
	}
}
