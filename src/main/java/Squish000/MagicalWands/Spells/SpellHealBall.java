package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellHealBall sends a ball to the Target that heals the area there, caster included, by size

public class SpellHealBall extends Spell
{

	private Location target;
	private final double size;
	private Location ball;

	public SpellHealBall(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		if(this.flyTo(ball, target))
		{
			// withSender is true, so the caster is healed too when within 3 blocks.
			for(LivingEntity living : this.getArea(target, 3, true))
			{
				this.heal(living, size);
			}
			this.setRunning(false);
		}
	}

	@Override
	public void finish1()
	{
	}

	@Override
	public void start1()
	{
		ball = this.getSender().getEyeLocation();
	}
}
