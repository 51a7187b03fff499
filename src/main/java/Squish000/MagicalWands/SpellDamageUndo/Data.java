/*
 * Snapshot of one block for spell-damage undo: its type before a spell changed it, the type the
 * spell set, and its data byte. The constructor reads the data byte from the block itself, so it
 * must be built before that byte changes.
 */
package Squish000.MagicalWands.SpellDamageUndo;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class Data {
	private Material original;
	private Block block;
	private Material now;
	private byte originalData;
	public Data(Block block, Material original, Material now) {
		this.block = block;
		this.original=original;
		setNow(now);
		setOriginalData(block.getData());
	}
	public Material getOriginal() {
		return original;
	}
	public void setOriginal(Material original) {
		this.original = original;
	}
	public Block getBlock() {
		return block;
	}
	public void setBlock(Block block) {
		this.block = block;
	}
	public Material getNow() {
		return now;
	}
	public void setNow(Material now) {
		this.now = now;
	}
	public byte getOriginalData() {
		return originalData;
	}
	public void setOriginalData(byte originalData) {
		this.originalData = originalData;
	}
}
