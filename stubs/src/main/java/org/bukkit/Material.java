// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit;

public enum Material {
	AIR, STONE, SANDSTONE, BED, STICK, STONE_PICKAXE, CHEST, MAGMA_CREAM, LEATHER_CHESTPLATE, LEATHER_BOOTS, LEATHER_LEGGINGS
}
