/*
 * One-shot: start1 pushes and burns in the same tick, then stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellNova throws everything near the caster away from it and sets it on fire

public class SpellNova extends Spell
{

	private Location target;
	private final double size;

	public SpellNova(World world, Location target_, Player sender, double size_)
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
		Location centre = this.getSender().getLocation();
		// Centred on the caster, not the target, with size as the radius and the caster itself
		// excluded.
		for(LivingEntity e : this.getArea(centre, size, false))
		{
			// Each push has speed 2 away from the caster whatever the size, and the fire lasts 60
			// ticks.
			e.setVelocity(e.getLocation().toVector().subtract(centre.toVector()).normalize().multiply(2));
			e.setFireTicks(60);
		}
		this.setRunning(false);
	}
}
