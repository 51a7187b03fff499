package Squish000.MagicalWands.Spells;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

//SpellObsucre fills the Target with smoke and blinds everything near it

public class SpellObsucre extends Spell
{

	private Location target;
	private final double size;
	private int ticks;

	public SpellObsucre(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		this.getWorld().playEffect(target, Effect.SMOKE, 0);
		ticks++;
		if(ticks >= (int) (size * 20))
		{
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
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			e.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, (int) (size * 20), 0));
		}
	}
}
