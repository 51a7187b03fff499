package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellLeach takes size health from each of the area around the Target and gives it to the caster

public class SpellLeach extends Spell
{

	private Location target;
	private final double size;

	public SpellLeach(World world, Location target_, Player sender, double size_)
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
		Player caster = this.getSender();
		for(LivingEntity living : this.getArea(target, 3, false))
		{
			living.damage(size);
			// The caster gains size for each entity hit, e.g. three entities at size 2 give up to
			// 6, capped at maximum health.
			this.heal(caster, size);
		}
		this.setRunning(false);
	}
}
