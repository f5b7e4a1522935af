// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];
	private int heldItemSlot;

	public PlayerInventory() { super(36, "container.inventory"); }

	public void setArmorContents(ItemStack[] items) { armor = items == null ? new ItemStack[4] : items; }
	public int getHeldItemSlot() { return heldItemSlot; }
	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
	public ItemStack getItemInHand() { return getItem(heldItemSlot); }
}
