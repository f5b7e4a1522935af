// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent extends PlayerEvent {
	private final Location from;

	public PlayerMoveEvent(Player player, Location from, Location to) {
		super(player);
		this.from = from;
	}

	public Location getFrom() { return from; }
}
