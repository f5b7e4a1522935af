// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Extends PlayerEvent here, whereas Bukkit's BlockPlaceEvent extends BlockEvent and holds its
 * player itself.
 */
public class BlockPlaceEvent extends PlayerEvent {
	private final Block placed;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block placed, ItemStack itemInHand, Player player) {
		super(player);
		this.placed = placed;
		this.itemInHand = itemInHand;
	}

	public Block getBlock() { return placed; }
	public Block getBlockPlaced() { return placed; }
	public ItemStack getItemInHand() { return itemInHand; }
}
