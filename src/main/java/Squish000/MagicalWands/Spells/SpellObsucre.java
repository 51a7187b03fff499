/*
 * Runs across ticks: start1 blinds once, then tick makes smoke at the target every tick until size
 * seconds of ticks have passed.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellObsucre fills the Target with smoke and blinds everything near it

public class SpellObsucre extends Spell
{

	private Location target;
	private final double size;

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
		if(this.ticksPassed(size))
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
		// start1 leaves the spell running, so tick is called. With size 3, both the blindness and
		// the smoke last 60 ticks.
		this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.BLINDNESS, size);
	}
}
