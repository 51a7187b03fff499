// Stand-in for Bukkit's PotionEffectType: the effects that the spells give.
package org.bukkit.potion;

public enum PotionEffectType { SLOW, CONFUSION, BLINDNESS, POISON, REGENERATION, WATER_BREATHING, FIRE_RESISTANCE, INVISIBILITY }
