/*
 * start1 places the meteor 20 blocks above the target, and flyTo lowers it one block each tick, so
 * it explodes on the 20th tick, about a second later.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellMeteor drops a meteor on the Target that explodes there

public class SpellMeteor extends Spell
{

	private Location target;
	private final double size;
	private Location ball;

	public SpellMeteor(World world, Location target_, Player sender, double size_)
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
			this.getWorld().createExplosion(target, (float) size);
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
		// clone keeps the target fixed, since add changes the Location it is called on.
		ball = target.clone().add(0, 20, 0);
	}
}
