/*
 * Acts once: start1 applies the effect and stops the spell, so SpellHandler calls finish1 next
 * without ticking.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellBlindness blinds everything near the Target

public class SpellBlindness extends Spell
{

	private Location target;
	private final double size;

	public SpellBlindness(World world, Location target_, Player sender, double size_)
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
		// Size counts seconds, so size 5 gives 100 ticks of blindness to each living entity within
		// 3 blocks of the target, the caster excluded.
		this.addPotionEffect(this.getArea(target, 3, false), PotionEffectType.BLINDNESS, size);
		this.setRunning(false);
	}
}
