package Squish000.MagicalWands.Spells;

/**
 * Runs each spell on its own thread: start1, then tick every 50 ms (one game tick) while the spell
 * is running, then finish1.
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
		new Thread(new SpellHandler(spell)).start();
	}

	@Override
	public void run()
	{
		spell.start1();
		while(spell.isRunning())
		{
			spell.tick();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		spell.finish1();
	}
}
