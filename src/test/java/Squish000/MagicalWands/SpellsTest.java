/*
 * Casts every spell of each listed wand, in one server run per wand, and matches each cast's
 * output against regular expressions. A second test checks that changed blocks are restored after
 * worlddamagetime unless the script changed them again.
 */
package Squish000.MagicalWands;

import static Squish000.MagicalWands.ServerRun.STEVE;
import static Squish000.MagicalWands.ServerRun.craft;
import static Squish000.MagicalWands.ServerRun.run;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class SpellsTest {
	// Each wand's spells in its order: "name;seconds to wait;what the stand-in shows;..."; @ is the target's x
	private static final String[][] SETS = {{"fire wand 3", "Explosion;;explosion 3.0 at @.0 63.0 5.0", "Arrow Barrage;;spawn ARROW",
			"Lightning;;^lightning at @.0 63.0 5.0", "Combust;;fire ZOMBIE#\\d+ 100 ticks", "Fire Bolt;0.6;explosion 2.0 at @.0 63.0 5.0",
			"Nova;;velocity .* on ZOMBIE;fire ZOMBIE#\\d+ 60 ticks", "Meteor;1.5;explosion 4.0 at @.0 63.0 5.0",
			"Squid Bomb;3.5;remove SQUID.*\nexplosion 3.0", "Electric Arrow;;spawn ARROW;^lightning at @.0 63.0 5.0",
			"Volt;;lightning effect at @.0 64.0 5.0;damage ZOMBIE#\\d+ by 4.0", "Sun Slash;;fire ZOMBIE#\\d+ 100 ticks",
			"Moon Blade;;damage ZOMBIE#\\d+ by 4.0"},
		{"beast wand 3", "Chicken;;spawn CHICKEN#\\d+ at @.0 63.0 5.0", "Wolves;;target WOLF#\\d+ attacks ZOMBIE", "Pigmen;;spawn PIG_ZOMBIE",
			"Slime;;spawn SLIME", "Fire Slime;;spawn MAGMA_CUBE", "Slime Rain;;spawn SLIME#\\d+ at \\S+ 73.0",
			"Squid Rain;;spawn SQUID#\\d+ at \\S+ 73.0", "Animal;;spawn (COW|PIG|SHEEP|CHICKEN)#"},
		{"life wand 3", "Teleport;;teleport Steve to @.0 64.0 5.0", "Fly;;velocity .* on Steve", "Gills;;potion WATER_BREATHING 1200 .* Steve",
			"Heal;;health Steve 20.0", "No Fall;;fall distance Steve 0.0", "Fire Resist;;potion FIRE_RESISTANCE 1200 .* Steve",
			"Shade;;potion INVISIBILITY 600 .* Steve", "Rain;;storm world true", "Day;;time world 1000",
			"Life;;potion REGENERATION 200 .* ZOMBIE", "Leach;;damage ZOMBIE#\\d+ by 3.0;health Steve", "Heal Ball;0.6;health ZOMBIE#\\d+ 20.0"},
		{"wind wand 3", "Fling;;velocity 0.00 2.00 0.00 on ZOMBIE", "Push;;velocity 0.00 0.00 2.00 on ZOMBIE",
			"Spin;;teleport ZOMBIE#\\d+ to @.0 64.0 5.0 yaw 45.0", "Confusion;;potion CONFUSION 200 .* ZOMBIE",
			"Blindness;;potion BLINDNESS 100 .* ZOMBIE", "Slime Ball;0.6;potion SLOW 100 .* ZOMBIE", "Obscure;;potion BLINDNESS 100 .* ZOMBIE",
			"Ice Arrow;;spawn ARROW;potion SLOW 100", "Poison Arrow;;spawn ARROW;potion POISON 100",
			"Wind Arrow;;spawn ARROW;velocity 0.00 0.00 2.00 on ZOMBIE", "Air Crush;;velocity 0.00 -4.00 0.00 on ZOMBIE;damage ZOMBIE#\\d+ by 4.0"},
		{"earth wand 3", "Tomb;;block @ 65 5 OBSIDIAN", "Web;;block @ 64 5 WEB", "Bubble;;block @ 67 5 GLASS",
			"Ore;;block @ 63 5 (COAL|IRON|GOLD)_ORE", "Erupt;;block @ 63 5 LAVA;velocity 0.00 1.50 0.00 on ZOMBIE;fire ZOMBIE#\\d+ 60 ticks",
			"Terra;;block @ 67 5 DIRT", "Blizzard;;block @ 64 5 SNOW;potion SLOW 60 .* ZOMBIE"}};

	@Test
	public void everySpellShowsItsEffectWithACreatureAtTheTarget() throws Exception {
		// Item 371 is given first and takes slot 0, so the crafted copies fill slots 1 to n, and
		// slot i casts spell i.
		for(String[] set : SETS) {
			// Copies of one wand share its selected spell, so each copy cycles once and casts the next spell
			String script = STEVE + "give Steve 371 64\n" + craft(set[0]).repeat(set.length - 1);
			for(int i = 1; i < set.length; i++) {
				String[] row = set[i].split(";");
				// Each step uses x = 20 * i, so its expected lines name their own x. For i = 3,
				// Steve stands at (60,64,0), looks at (60,63,5) and a zombie appears at (60,64,5).
				// The first step skips the right click, and an empty wait field means 0.3 seconds.
				script += ("tp Steve @ 64 0\nlook Steve @ 63 5\nsummon ZOMBIE @ 64 5\nhold Steve " + i + (i > 1 ? "\nright Steve" : "")
						+ "\nleft Steve\nwait " + (row[1].isEmpty() ? "0.3" : row[1]) + "\n").replace("@", "" + 20 * i);
			}
			// Splitting on the echoed tp command puts step i's output in rows[i]; rows[0] holds
			// what came before the first step.
			String[] rows = run(null, script).split("> tp Steve");
			for(int i = 1; i < set.length; i++) {
				String[] row = set[i].replace("@", "" + 20 * i).split(";");
				assertTrue(rows[i], rows[i].contains("You casted: " + row[0]));
				for(int check = 2; check < row.length; check++) {
					// MULTILINE makes a pattern starting with ^ match only at the start of a line.
					assertTrue(row[check] + " in " + rows[i], Pattern.compile(row[check], Pattern.MULTILINE).matcher(rows[i]).find());
				}
			}
		}
	}

	@Test
	public void changedBlocksComeBackUnlessChangedAgain() throws Exception {
		// With worlddamagetime 1, the earth wand in slot 1 casts at (0,63,5) and places obsidian
		// around it. The script then overwrites the block at (0,65,5) before the undo runs about a
		// second later.
		String out = run("worlddamagetime: 1\n", STEVE + "give Steve 371 10\n" + craft("earth wand 1")
				+ "look Steve 0 63 5\nhold Steve 1\nleft Steve\nwait 0.3\nblock 0 65 5 1\nwait 1.5\nblock 0 65 5\nblock 1 65 5\n");
		// Obsidian that nobody touched, at (1,65,5), must read AIR again right after its query
		// echo.
		assertTrue(out, out.contains("block 1 65 5 OBSIDIAN") && out.contains("> block 1 65 5\nblock 1 65 5 AIR"));
		// The block the script replaced keeps the script's STONE instead of being undone.
		assertTrue(out, out.contains("> block 0 65 5\nblock 0 65 5 STONE"));
	}
}
