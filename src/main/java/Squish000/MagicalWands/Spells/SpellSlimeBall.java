/*
 * Flies a ball from the caster's eye toward the target over several ticks and, once flyTo reports
 * arrival, slows the living entities around the target and stops.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellSlimeBall sends a ball to the Target that slows everything near it

public class SpellSlimeBall extends Spell
{

	private Location target;
	private final double size;
	/**
	 * Null until start1 sets it, so tick relies on start1 having run first.
	 */
	private Location ball;

	public SpellSlimeBall(World world, Location target_, Player sender, double size_)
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
			this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.SLOW, size);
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
