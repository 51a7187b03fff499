package Squish000.MagicalWands.Spells;

import org.bukkit.Bukkit;

/**
 * Runs each spell on the server's main thread, where the world may be changed: start1, then tick
 * every game tick while the spell is running, then finish1.
 */
public class SpellHandler implements Runnable
{
	private Spell spell;

	public SpellHandler(Spell spell_)
	{
		spell = spell_;
	}

	public static void newSpell(Spell spell)
	{
		spell.start1();
		// The first run happens at once on the calling thread; later runs come from the scheduler.
		new SpellHandler(spell).run();
	}

	@Override
	public void run()
	{
		if(spell.isRunning())
		{
			spell.tick();
			// Reschedules itself one tick later. The plugin is looked up by the name
			// "MagicalSpells".
			Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("MagicalSpells"), this, 1);
		}
		else
		{
			spell.finish1();
		}
	}
}
