package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

//SpellSunSlash burns everything along the line from the caster to the Target

public class SpellSunSlash extends Spell
{

	private Location target;
	private final double size;

	public SpellSunSlash(World world, Location target_, Player sender, double size_)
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
		Location eye = this.getSender().getEyeLocation();
		// line runs from the eyes to the target; t below is measured as a share of its length.
		Vector line = target.toVector().subtract(eye.toVector());
		double length = eye.distance(target);
		// Anything within 2 of the segment is within length + 2 of the eyes, so this sphere holds
		// every candidate.
		for(LivingEntity e : this.getArea(eye, length + 2, false))
		{
			Vector p = e.getLocation().toVector().subtract(eye.toVector());
			// the point of the line nearest to e, as a share of its length
			double t = Math.max(0, Math.min(1, (p.getX() * line.getX() + p.getY() * line.getY() + p.getZ() * line.getZ()) / (length * length)));
			// Distance to the clamped nearest point makes a capsule of radius 2 that ends at the
			// eyes and the target, so an entity 1 block past the target still burns.
			if(e.getLocation().distance(eye.clone().add(line.clone().multiply(t))) <= 2)
			{
				// size is seconds of fire: 5 gives 100 ticks.
				e.setFireTicks((int) (size * 20));
			}
		}
		this.setRunning(false);
	}
}
