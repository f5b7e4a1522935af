// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A player of the stand-in host. What the player receives (chat, titles, action bar) is kept in
 * received and printed. The methods under "host part" are what a player does: each fires its
 * event and then does what the server does unless the event was cancelled.
 */
public class Player extends Entity implements CommandSender, OfflinePlayer {
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;
	private int level, foodLevel = 20;
	private double health = 20;
	private Player killer;
	private Scoreboard scoreboard;
	private Inventory openInventory;
	private ItemStack cursor;

	public Player(String name, UUID uuid, Location location) {
		super(location);
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() { return name; }
	@Override
	public UUID getUniqueId() { return uuid; }
	public boolean isOnline() { return Bukkit.getOnlinePlayers().contains(this); }
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }
	public PlayerInventory getInventory() { return inventory; }
	public void updateInventory() {}
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public int getLevel() { return level; }
	public int getFoodLevel() { return foodLevel; }
	public double getHealth() { return health; }
	public Player getKiller() { return killer; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard board) { scoreboard = board; }
	public Inventory getOpenInventory() { return openInventory; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public void showPlayer(Player player) {}
	public void kickPlayer(String message) { Bukkit.getServer().quit(this); }
	public void sendTitle(String title, String subtitle) { sendMessage("[title] " + title + subtitle); }

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void setLevel(int level) {
		this.level = level;
		System.out.println("[" + name + "] level " + level);
	}

	/** Health 0 kills: the death event names the last player who hit as the killer. */
	public void setHealth(double health) {
		this.health = health;
		if (health > 0) return;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : inventory.getContents()) if (item != null) drops.add(item);
		Bukkit.broadcastMessage(call(new PlayerDeathEvent(this, drops, name + " died")).getDeathMessage());
		killer = null;
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		/** Sends a dead player through the respawn event to the place it sets; a living one stays. */
		public void respawn() {
			if (health > 0) return;
			PlayerRespawnEvent event = call(new PlayerRespawnEvent(Player.this, getWorld().getSpawnLocation()));
			health = 20;
			teleport(event.getRespawnLocation());
		}
	}

	private static <T extends Event> T call(T event) { return Bukkit.getPluginManager().callEvent(event); }

	// Host part.

	/** Lines starting with "/" are commands. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.getServer().dispatch(this, message.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(this, message));
		if (!event.isCancelled()) Bukkit.broadcastMessage(String.format(event.getFormat(), name, message));
	}

	/** During the event the player still stands at the old place; a teleport by a handler wins. */
	public void move(Location to) {
		teleported = false;
		if (!call(new PlayerMoveEvent(this, location, to)).isCancelled() && !teleported) location = to;
	}

	/** Places the item in hand as a block at the given place. */
	public void place(Location at) {
		Block block = at.getBlock();
		Material before = block.getType();
		block.setType(inventory.getItemInHand().getType());
		if (call(new BlockPlaceEvent(block, inventory.getItemInHand(), this)).isCancelled()) block.setType(before);
	}

	public void breakBlock(Location at) {
		Block block = at.getBlock();
		if (!call(new BlockBreakEvent(block, this)).isCancelled()) block.setType(Material.AIR);
	}

	/** Right-clicks the air with the item in hand. */
	public void rightClick() { call(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, inventory.getItemInHand())); }

	/** Right-clicks an entity; on an armour stand the player takes its chestplate. */
	public void rightClick(Entity entity) {
		if (call(new PlayerInteractAtEntityEvent(this, entity)).isCancelled() || !(entity instanceof ArmorStand)) return;
		ArmorStand stand = (ArmorStand) entity;
		if (!call(new PlayerArmorStandManipulateEvent(this, stand)).isCancelled()) {
			inventory.addItem(stand.getChestplate());
			stand.setChestplate(null);
		}
	}

	/** Clicks a slot: the item there and the one on the cursor change places. */
	public void click(Inventory clicked, int slot) {
		if (call(new InventoryClickEvent(this, clicked)).isCancelled()) return;
		ItemStack item = clicked.getItem(slot);
		clicked.setItem(slot, cursor);
		cursor = item;
	}

	/** Closes the open inventory; an item left on the cursor is dropped. */
	public void closeInventory() {
		call(new InventoryCloseEvent(this, openInventory));
		openInventory = null;
		cursor = null;
	}

	/** Hurts the player, hit by another player, or by a fall when by is null. */
	public void damage(double amount, Player by) {
		EntityDamageEvent event = call(new EntityDamageEvent(this, by == null ? EntityDamageEvent.DamageCause.FALL : EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount));
		if (event.isCancelled()) return;
		if (by != null) killer = by;
		setHealth(health - event.getDamage());
	}

	/** Drops the item in hand. */
	public void drop() {
		if (!call(new PlayerDropItemEvent(this)).isCancelled()) inventory.setItem(inventory.getHeldItemSlot(), null);
	}

	/** Gets hungry by one point. */
	public void starve() {
		if (!call(new FoodLevelChangeEvent(this, foodLevel - 1)).isCancelled()) foodLevel--;
	}
}
