/*
 * Shows a lightning bolt on each living entity around the target and damages it by size, then
 * stops, all in start1.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellVolt shocks everything near the Target

public class SpellVolt extends Spell
{

	private Location target;
	private final double size;

	public SpellVolt(World world, Location target_, Player sender, double size_)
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
		for(LivingEntity e : this.getArea(target, 3, false))
		{
			// strikeLightningEffect only shows the bolt; the harm comes from damage on the next
			// line.
			this.getWorld().strikeLightningEffect(e.getLocation());
			e.damage(size);
		}
		this.setRunning(false);
	}
}
