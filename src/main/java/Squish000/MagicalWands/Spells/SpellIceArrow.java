/*
 * One-shot: start1 shoots and slows in the same tick, then stops the spell.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellIceArrow shoots an arrow at the Target and slows everything near it

public class SpellIceArrow extends Spell
{

	private Location target;
	private final double size;

	public SpellIceArrow(World world, Location target_, Player sender, double size_)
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
		// The slow does not wait for the arrow. It goes at once to entities within 3 blocks of the
		// target, the caster excluded, for size seconds.
		this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.SLOW, size);
		this.setRunning(false);
	}
}
