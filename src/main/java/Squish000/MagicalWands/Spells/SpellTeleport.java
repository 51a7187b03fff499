/*
 * Moves the caster onto the block above the target when started, then stops.
 */
package Squish000.MagicalWands.Spells;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

//SpellTeleport teleports the caster on top of the Target block

public class SpellTeleport extends Spell
{

	private Location target;
	private final double size;

	public SpellTeleport(World world, Location target_, Player sender, double size_)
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
		// Location.add changes target itself, so it stays one block higher afterward; a target at
		// y 63 sends the caster to y 64.
		this.getSender().teleport(target.add(0, 1, 0));
		this.setRunning(false);
	}
}
