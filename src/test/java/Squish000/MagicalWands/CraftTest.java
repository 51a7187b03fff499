/*
 * Checks crafting and the listing commands through their chat and inventory output. A craft spends
 * the ingredients and yields the wand, refused crafts leave inventories as they were, and
 * craftlist and wandlist print the expected lines.
 */
package Squish000.MagicalWands;

import static Squish000.MagicalWands.ServerRun.STEVE;
import static Squish000.MagicalWands.ServerRun.craft;
import static Squish000.MagicalWands.ServerRun.run;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CraftTest {
	@Test
	public void craftTakesTheIngredientsAndGivesTheWand() throws Exception {
		String out = run(null, STEVE + craft("fire wand 1") + "inv Steve\n");
		assertTrue(out, out.contains("[Steve] You crafted a Fire Wand 1 wand!"));
		assertTrue(out, out.contains("slot 0: GOLD_HOE x1 durability 0 {FIRE_ASPECT=1}"));
		// No slot 1 line means every ingredient was used up.
		assertFalse(out, out.contains("slot 1"));
		// Ingredients over two stacks, and the name typed without its spaces
		out = run("Wands:\n  FireWand1:\n    Materials: '100^377,2^266'\n", STEVE + "give Steve 377 100\ngive Steve 266 2\n"
				+ "say Steve /ms craft firewand1\ninv Steve\n");
		// The config makes the wand cost 100 of 377 and 2 of 266. The name typed as firewand1
		// still matches, is echoed as Firewand1, and nothing of the BLAZE item is left.
		assertTrue(out, out.contains("[Steve] You crafted a Firewand1 wand!") && !out.contains("BLAZE"));
	}

	@Test
	public void craftRefusesWithoutNameWandPermissionOrIngredients() throws Exception {
		// Steve tries no name, an unknown name, then too few of 377, with 3 where the recipe takes
		// 4; Alex has enough but was never made an operator.
		String out = run(null, STEVE + "join Alex\ngive Steve 377 3\ngive Steve 266 2\ngive Alex 377 4\ngive Alex 266 2\n"
				+ "say Steve /ms craft\nsay Steve /ms craft ice wand\nsay Alex /ms craft fire wand 1\nsay Steve /ms craft fire wand 1\n"
				+ "inv Steve\ninv Alex\n");
		assertTrue(out, out.contains("[Steve] Error: did not specify a wand"));
		assertTrue(out, out.contains("[Steve] Error:  ice wand is not a wand"));
		assertTrue(out, out.contains("[Alex] No permission to use command: /ms craft  fire wand 1"));
		assertTrue(out, out.contains("[Steve] Error: you do not have the correct ingredients"));
		// Both inventories must still hold their original counts in order, and no hoe may appear.
		assertTrue(out, out.matches("(?s).*BLAZE_POWDER x3.*GOLD_INGOT x2.*BLAZE_POWDER x4.*GOLD_INGOT x2.*"));
		assertFalse(out, out.contains("HOE"));
	}

	@Test
	public void craftlistNamesTheIngredients() throws Exception {
		String out = run(null, STEVE + "say Steve /ms craftlist fire wand 3\n");
		assertTrue(out, out.contains("[Steve] Ingredients for Wand <Fire Wand 3> are:\n[Steve]    - 16 blaze powder\n"
				+ "[Steve]    - 8 gold ingot\n[Steve]    - 1 diamond\n"));
	}

	@Test
	public void wandlistShowsSixWandsAPage() throws Exception {
		String out = run(null, STEVE + "say Steve /ms wandlist 3\nsay Steve /ms wandlist 4\nsay Steve /ms wandlist\n");
		// Page 3 lists the three Earth wands, while page 4 and a missing page number both answer
		// with the syntax line.
		assertTrue(out, out.contains("Page: 3\n[Steve] Wand-  Earth Wand 1\n[Steve] Wand-  Earth Wand 2\n[Steve] Wand-  Earth Wand 3\n[Steve] Type"));
		assertTrue(out, out.matches("(?s).*wandlist 4\n\\[Steve] Syntax: /ms wandlist \\[pagenumber]\n.*wandlist\n\\[Steve] Syntax.*"));
	}
}
