package Squish000.MagicalWands.SpellDamageUndo;

import Squish000.MagicalWands.MagicalWands;

import java.util.List;

import org.bukkit.Bukkit;

/**
 * Waits worlddamageundotime seconds on its own thread, then has the main thread restore blocks and
 * free them for new undos.
 */
public class UndoThread implements Runnable{
	private List<Data> blocks;
	public UndoThread(List<Data> blocks) {
		this.blocks = blocks;
	}
	
	public void run() {
		try {
			Thread.sleep(MagicalWands.worlddamageundotime*1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// Blocks may only be changed on the server's main thread.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Bukkit.getPluginManager().getPlugin("MagicalSpells"), new Runnable() {
			public void run() {
				redoBlocks();
				for(int i=0;i<blocks.size();i++) {
					// Removal uses Block equality, while filtering compares locations.
					Undo.changedBlocks.remove(blocks.get(i).getBlock());
				}
			}
		});
	}

	private void redoBlocks() {
		for(int i=0;i<blocks.size();i++) {
			// Restores only blocks still of the type the spell left, so later changes by others
			// stay.
			if(blocks.get(i).getBlock().getType() == blocks.get(i).getNow()) {
				blocks.get(i).getBlock().setType(blocks.get(i).getOriginal());
				blocks.get(i).getBlock().setData(blocks.get(i).getOriginalData());
			}
		}
	}
	
}
