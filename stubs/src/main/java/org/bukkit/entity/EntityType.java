// Stand-in for Bukkit's EntityType: the kinds of entity that the plugin and the console spawn.
package org.bukkit.entity;

/**
 * Only these kinds exist here; Bukkit has many more.
 */
public enum EntityType { PLAYER, ARROW, DROPPED_ITEM, COW, WOLF, CHICKEN, PIG, SHEEP, PIG_ZOMBIE, SLIME, MAGMA_CUBE, SQUID, ZOMBIE }
