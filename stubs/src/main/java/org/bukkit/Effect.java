// Stand-in for Bukkit's Effect: the visual effects that the plugin plays.
package org.bukkit;

/**
 * Only three effects here; Bukkit defines many more.
 */
public enum Effect { POTION_BREAK, MOBSPAWNER_FLAMES, SMOKE }
