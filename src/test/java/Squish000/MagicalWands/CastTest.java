/*
 * Drives a server process through scripts that craft a wand, aim and click, then checks the
 * printed chat, explosion and inventory lines. Each test calls run with its own config text, or
 * null, and its own script, and run uses a new temporary folder each time, so nothing carries over
 * between runs. Durability is read from inv lines as a list, with one entry per inv call.
 */
package Squish000.MagicalWands;

import static Squish000.MagicalWands.ServerRun.STEVE;
import static Squish000.MagicalWands.ServerRun.craft;
import static Squish000.MagicalWands.ServerRun.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class CastTest {
	/**
	 * Shared casting lines: give ten of item 371, which slot 1 later counts as nuggets, look at
	 * (0,63,5), select slot 0 and left click.
	 */
	private static final String CAST = "give Steve 371 10\nlook Steve 0 63 5\nhold Steve 0\nleft Steve\n";

	/**
	 * Collects the durability of every single-item stack printed for the slot, in the order it
	 * appears; two inv calls give two entries.
	 */
	private static List<Integer> durabilities(String out, int slot) {
		List<Integer> found = new ArrayList<Integer>();
		Matcher m = Pattern.compile("slot " + slot + ": \\w+ x1 durability (\\d+)").matcher(out);
		while(m.find()) {
			found.add(Integer.valueOf(m.group(1)));
		}
		return found;
	}

	@Test
	public void rightClickCyclesTheSpellsAndWraps() throws Exception {
		// Four right clicks go 2, 3, 4 and back to 1, and the pattern requires that order.
		String out = run(null, STEVE + craft("fire wand 1") + "right Steve\nright Steve\nright Steve\nright Steve\n");
		assertTrue(out, out.matches("(?s).*spell 2: Arrow Barrage.*spell 3: Lightning.*spell 4: Combust.*spell 1: Explosion.*"));
	}

	@Test
	public void leftClickCastsAndTakesTheCost() throws Exception {
		String out = run(null, STEVE + craft("fire wand 1") + CAST + "inv Steve\n");
		assertTrue(out, out.contains("[Steve] You casted: Explosion"));
		assertTrue(out, out.contains("explosion 3.0 at 0.0 63.0 5.0"));
		// Nuggets drop from 10 to 7, so the cast costs 3, and the wand reads durability 31 right
		// after it.
		assertTrue(out, out.contains("slot 1: GOLD_NUGGET x7"));
		assertEquals(List.of(31), durabilities(out, 0));
	}

	@Test
	public void castIsRefusedOutOfRangeWithoutCostInARegionAndOutsideTheWorldList() throws Exception {
		// The first click aims at z 40 and is refused for range, the second has no nuggets, and
		// the third has them but the region box around (0,63,5) blocks it.
		String out = run(null, STEVE + craft("fire wand 1") + "look Steve 0 63 40\nleft Steve\nlook Steve 0 63 5\nleft Steve\n"
				+ "give Steve 371 10\nregion -2 60 3 2 66 7\nleft Steve\ninv Steve\n");
		assertTrue(out, out.contains("[Steve] Out of range!"));
		assertTrue(out, out.contains("[Steve] You require 3 gold nuggets for this spell!"));
		assertTrue(out, out.contains("[Steve] A strange aura blocks you spell!"));
		// Durability 0 and ten nuggets show that none of the refused casts charged anything.
		assertTrue(out, out.contains("slot 0: GOLD_HOE x1 durability 0") && out.contains("slot 1: GOLD_NUGGET x10"));
		// A world list that names only world_nether refuses casting in this world.
		out = run("useworldlist: true\nWorlds:\n- world_nether\n", STEVE + craft("fire wand 1") + CAST);
		assertTrue(out, out.contains("[Steve] You cannot not use magic in this world"));
		assertFalse(out, out.contains("casted"));
	}

	@Test
	public void theWandRegeneratesOverTheCooldownAndCannotCycleMeanwhile() throws Exception {
		// With a 2-second cooldown, the reading after 1 second must be partly regenerated, between
		// 0 and 31. After 2.5 seconds it must be back to 0, and cycling then works again.
		String out = run("Spell:\n  Explosion:\n    cooldown: 2\n", STEVE + craft("fire wand 1") + CAST
				+ "right Steve\nwait 1\ninv Steve\nwait 1.5\ninv Steve\nright Steve\n");
		assertTrue(out, out.contains("[Steve] You cannot change spell while the wand is regenerating"));
		List<Integer> durability = durabilities(out, 0);
		assertTrue(durability.toString(), durability.get(0) > 0 && durability.get(0) < 31 && durability.get(1) == 0);
		assertTrue(out, out.contains("[Steve] Now using spell 2: Arrow Barrage"));
	}

	@Test
	public void sharedCooldownsFollowTheSettings() throws Exception {
		// Slots 0 and 1: Fire Wand 1, slot 2: Fire Wand 2, slot 3: Beast Wand 1; slot 0 casts
		String script = STEVE + craft("fire wand 1") + craft("fire wand 1") + craft("fire wand 2") + craft("beast wand 1") + CAST
				+ "inv Steve\n";
		// Each setting runs alone; expected[i] holds the durability of slots 1, 2 and 3 after slot
		// 0 casts. Universal damages all three, samewandset the other two fire wands,
		// samewandcooldown only the identical copy, and samewandset false none.
		String[] settings = {"universalcooldown: true", "samewandset: true", "samewandcooldown: true", "samewandset: false"};
		int[][] expected = {{31, 31, 58}, {31, 31, 0}, {31, 0, 0}, {0, 0, 0}};
		for(int i = 0; i < settings.length; i++) {
			String out = run(settings[i] + "\n", script);
			for(int slot = 1; slot <= 3; slot++) {
				assertEquals(settings[i] + " slot " + slot, List.of(expected[i][slot - 1]), durabilities(out, slot));
			}
		}
	}

	@Test
	public void hittingAnEntityWhileLookingAtAirCastsAtIt() throws Exception {
		// The zombie stands at (0,64,3). The cast must land there, both events raised by the
		// clicks must be cancelled, and the zombie must take no damage.
		String out = run(null, STEVE + craft("fire wand 1") + "give Steve 371 10\nsummon ZOMBIE 0 64 3\nhit Steve 2\nright Steve 2\n");
		assertTrue(out, out.contains("[Steve] You casted: Explosion"));
		assertTrue(out, out.contains("explosion 3.0 at 0.0 64.0 3.0"));
		assertTrue(out, out.contains("cancelled EntityDamageByEntityEvent") && out.contains("cancelled PlayerInteractEntityEvent"));
		assertFalse(out, out.contains("damage ZOMBIE"));
	}

	@Test
	public void aDamagedWandThatNothingRegeneratesRegeneratesAfterPickupAndLogin() throws Exception {
		String wait = "wait 1\ninv Steve\nwait 1.5\ninv Steve\n";
		String out = run(null, STEVE + craft("fire wand 1") + CAST + "pickup Steve 0\n" + wait + "quit Steve\njoin Steve\n" + wait);
		List<Integer> durability = durabilities(out, 0);
		// Four readings: durability must fall between the first and second after pickup, and
		// between the third and fourth after quitting and joining again.
		assertTrue(durability.toString(), durability.get(1) < durability.get(0) && durability.get(3) < durability.get(2));
	}
}
