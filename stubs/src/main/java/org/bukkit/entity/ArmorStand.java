// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class ArmorStand extends Entity {
	private ItemStack chestplate;

	public ArmorStand(Location location) { super(location); }

	public ItemStack getChestplate() { return chestplate; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	/** Only the chestplate can be taken here, so only it is kept. */
	public void setLeggings(ItemStack item) {}
	public void setBoots(ItemStack item) {}
	public void setArms(boolean arms) {}
}
