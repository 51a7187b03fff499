// Stand-in for Bukkit's Material: the block and item types that the plugin and its config use, by id.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), DIRT(3), LAVA(10), GOLD_ORE(14), IRON_ORE(15), COAL_ORE(16), GLASS(20), WEB(30), OBSIDIAN(49),
	SNOW(78), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STRING(287), FEATHER(288), REDSTONE(331),
	SLIME_BALL(341), BONE(352), GOLD_NUGGET(371), BLAZE_POWDER(377), WOOD_HOE(290, 59), STONE_HOE(291, 131),
	IRON_HOE(292, 250), DIAMOND_HOE(293, 1561), GOLD_HOE(294, 32);

	private final int id;
	private final short maxDurability;

	Material(int id) { this(id, 0); }

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	public short getMaxDurability() { return maxDurability; }

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
