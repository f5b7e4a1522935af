// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory clicked;

	public InventoryClickEvent(Player who, Inventory clicked) {
		this.who = who;
		this.clicked = clicked;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getClickedInventory() { return clicked; }
}
