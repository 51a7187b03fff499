/*
 * Runs over several ticks: start1 places the ball at the caster's eyes, and each tick flyTo moves
 * it one block until it is within a block of the target.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellFireBolt sends a bolt of fire to the Target that explodes there

public class SpellFireBolt extends Spell
{

	private Location target;
	private final double size;
	private Location ball;

	public SpellFireBolt(World world, Location target_, Player sender, double size_)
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
			// The explosion goes off at the target, not at the ball, with size as its power.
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
		ball = this.getSender().getEyeLocation();
	}
}
