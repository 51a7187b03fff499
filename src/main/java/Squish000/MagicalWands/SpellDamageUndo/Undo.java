/*
 * Queues blocks for delayed restoring. newUndo drops entries whose location is already in the
 * shared changedBlocks list, adds the rest to it, and hands them to a new UndoThread, which later
 * restores them and removes them again.
 */
package Squish000.MagicalWands.SpellDamageUndo;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;

public class Undo {
	public static List<Block> changedBlocks = new ArrayList<Block>();
	public static void newUndo(List<Data> data) {
		data = filter(data);
		for(int i = 0;i<data.size();i++) {
			changedBlocks.add(data.get(i).getBlock());
		}
		new Thread(new UndoThread(data)).start();
	}
	/**
	 * Drops entries whose location is already pending.
	 */
	private static List<Data> filter(List<Data> data) {
		for(int i=0;i<changedBlocks.size();i++) {
			for(int j=0;j<data.size();j++) {
				if(changedBlocks.get(i).getLocation().equals(data.get(j).getBlock().getLocation())) {
					// Stepping j back keeps the element that shifted into the removed slot from
					// being skipped; the caller's own list shrinks.
					data.remove(j--);
				}
			}
		}
		return data;
	}
}
