package Squish000.MagicalWands.Spells;

import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;

//SpellWolves just spawnes wolves to attack the Target if he is close by at the moment the Spell is cast

public class SpellWolves extends Spell
{

	private Location target;
	private final double size;
	public static int potionID = 21;
	public LivingEntity cow;
	
	public SpellWolves(World world, Location target_, Player sender, double size_) 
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
		// A temporary cow at the target location is used to look up nearby entities
		LivingEntity cow = this.getWorld().spawnCreature(this.target, EntityType.COW);
		LivingEntity tar = null;
		// The cow is removed right away so it never stays in the world; the search below is still
		// centred on its location.
		cow.remove();
		
		// Widen the search radius up to 4 until a living entity other than the caster is found
		boolean run = true;
		// The search box half-size grows 1, 2, 3, 4, and the first matching entity in the returned
		// order wins.
		int radius = 1;
		while(run)
		{
			List<Entity> nearby = cow.getNearbyEntities(radius, radius, radius);
			for(int i = 0; i < nearby.size(); i++)
			{
				if(nearby.get(i) != this.getSender() && nearby.get(i) instanceof LivingEntity)
				{
					run = false;
					tar = (LivingEntity) nearby.get(i);
					break;
				}
			}
			radius++;
			if(radius > 4)
			{
				run = false;
			}
		}
		if(tar != null)
		{
			// size is a double, so 2.5 spawns three wolves (i = 0, 1, 2); zero or less spawns
			// none.
			for(int i = 0; i < size; i++)
			{
				Wolf wolf = (Wolf) this.getWorld().spawnCreature(tar.getLocation(), EntityType.WOLF);
				wolf.setTarget(tar);
				wolf.setOwner(this.getSender());
				// A zero-damage hit credited to tar marks it as the wolf's attacker without
				// hurting the wolf.
				wolf.damage(0, tar);
			}
		}
		// The whole spell runs inside start1, so tick and finish1 have nothing to do.
		this.setRunning(false);
		this.getSender().getWorld().playEffect(this.getSender().getEyeLocation().add(0.5, 0, 0.5), Effect.POTION_BREAK, potionID);
		this.getSender().getWorld().playEffect(this.getSender().getEyeLocation().add(0.5, 0, 0.5), Effect.POTION_BREAK, potionID);
	}

	public Location getTarget() {
		return target;
	}

	public void setTarget(Location target) {
		this.target = target;
	}

	public double getSize() {
		return size;
	}
}
