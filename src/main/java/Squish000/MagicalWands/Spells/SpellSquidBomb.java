/*
 * Spawns a squid at the target, lets tick run until ticksPassed(3), then finish1 removes the squid
 * and sets off an explosion of strength size where the squid last stood.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

//SpellSquidBomb puts a squid at the Target that explodes 3 seconds later

public class SpellSquidBomb extends Spell
{

	private Location target;
	private final double size;
	/**
	 * Assigned only in start1; finish1 reads it, so start1 must have run first.
	 */
	private LivingEntity squid;

	public SpellSquidBomb(World world, Location target_, Player sender, double size_)
	{
		super(world, sender);
		target = target_;
		size = size_;
	}

	@Override
	public void tick()
	{
		if(this.ticksPassed(3))
		{
			this.setRunning(false);
		}
	}

	@Override
	public void finish1()
	{
		squid.remove();
		this.getWorld().createExplosion(squid.getLocation(), (float) size);
	}

	@Override
	public void start1()
	{
		squid = this.getWorld().spawnCreature(target, EntityType.SQUID);
	}
}
