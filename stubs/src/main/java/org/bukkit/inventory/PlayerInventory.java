// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private int heldItemSlot;

	public PlayerInventory() { super(36, "container.inventory"); }

	/** No one reads armour here, so none is kept. */
	public void setArmorContents(ItemStack[] items) {}
	public int getHeldItemSlot() { return heldItemSlot; }
	public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
	public ItemStack getItemInHand() { return getItem(heldItemSlot); }
}
