package Squish000.MagicalWands;

/**
 * One crafting ingredient of a wand: an item id and how many of it.
 */
public class Material {
	/**
	 * Both values are fixed at construction; there are no setters.
	 */
	private int itemID;
	private int quantity;
	public Material(int itemID, int quantity) {
		this.itemID = itemID;
		this.quantity = quantity;
	}
	public int getItemID() {
		return itemID;
	}
	public int getQuantity() {
		return quantity;
	}
}
