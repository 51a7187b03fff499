package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellWindArrow shoots an arrow at the Target and blows everything near it away from the caster

public class SpellWindArrow extends Spell
{

	private Location target;
	private final double size;

	public SpellWindArrow(World world, Location target_, Player sender, double size_)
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
		this.shootArrow(target);
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			// Same push as SpellPush: the unit vector from the caster's feet to each entity, times
			// size, applied as the arrow leaves, not on impact.
			e.setVelocity(e.getLocation().toVector().subtract(this.getSender().getLocation().toVector()).normalize().multiply(size));
		}
		this.setRunning(false);
	}
}
