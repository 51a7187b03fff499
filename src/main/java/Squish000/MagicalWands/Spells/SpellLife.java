package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

//SpellLife gives regeneration for size seconds to the area around the Target, caster included

public class SpellLife extends Spell
{

	private Location target;
	private final double size;

	public SpellLife(World world, Location target_, Player sender, double size_)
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
		// The caster is included when within 3 blocks of the target.
		this.addPotionEffect(this.getArea(target, 3, true), PotionEffectType.REGENERATION, size);
		this.setRunning(false);
	}
}
