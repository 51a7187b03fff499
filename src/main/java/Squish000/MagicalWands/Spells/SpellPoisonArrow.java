/*
 * Shoots an arrow at the target, poisons the living entities getArea returns around it and stops,
 * all inside start1.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellPoisonArrow shoots an arrow at the Target and poisons everything near it

public class SpellPoisonArrow extends Spell
{

	private Location target;
	private final double size;

	public SpellPoisonArrow(World world, Location target_, Player sender, double size_)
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
		// The poison goes on in this same call, not when the arrow lands; size is passed unchanged
		// to addPotionEffect.
		this.shootArrow(target);
		this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.POISON, size);
		this.setRunning(false);
	}
}
