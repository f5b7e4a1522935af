// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private ItemStack chestplate, leggings, boots;

	public ArmorStand(Location location) { super(location); }

	public ItemStack getChestplate() { return chestplate; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
	public void setArms(boolean arms) {}
}
