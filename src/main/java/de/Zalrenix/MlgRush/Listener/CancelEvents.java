/*
 * Locks down the world and gates player actions on the static build list and the shared
 * data.state. Drops, hunger, armor stand edits, natural spawns and changes to rain are cancelled
 * outright. Players in build may place, break and click freely, and placing a block from an item
 * named after a team stores that team's bed in Maps. Other players may only break sandstone
 * recorded in data.placeblocks, which blockPlace fills, or call GameEvents.Beddown by hitting the
 * other team's bed. The hotbar editor opened by interact is checked and saved through Inventar
 * when it closes.
 */
package de.Zalrenix.MlgRush.Listener;

import de.Zalrenix.MlgRush.Apis.Inventar;
import de.Zalrenix.MlgRush.Utils.GameEvents;
import de.Zalrenix.MlgRush.Utils.Items;
import de.Zalrenix.MlgRush.Utils.Maps;
import de.Zalrenix.MlgRush.Utils.Teams;
import de.Zalrenix.MlgRush.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CancelEvents implements Listener {
	/**
	 * Players in build mode; the block, placement and click handlers let them act without the game
	 * rules.
	 */
	public static ArrayList<Player> build = new ArrayList<>();
	/**
	 * Frozen players; move undoes each of their movements.
	 */
	public static ArrayList<Player> notmove = new ArrayList<>();

	@EventHandler
	public void fallDamage(EntityDamageEvent e) {
		if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
			// Fall damage is set to 0.1 rather than cancelled; in the lobby Kill.damage cancels
			// the whole event anyway.
			e.setDamage(0.1);
		}
	}

	@EventHandler
	public void move(PlayerMoveEvent e) {
		try {
			Player p = e.getPlayer();
			if (notmove.contains(p)) {
				// Teleporting back to the from location reverts every move event, which also fires
				// when only the view turns, so looking around is reset too.
				p.teleport(e.getFrom());
			}
		} catch (NullPointerException e1) {
		}
	}

	@EventHandler
	public void drop(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void click(InventoryClickEvent e) {
		try {
			// The hotbar editor opened in interact has this exact title, and clicks in it are always
			// allowed, even in the lobby. A click outside any window has no clicked inventory; the
			// resulting NullPointerException is caught and the click left as is.
			if (e.getClickedInventory().getTitle().equals("§8» §bInventar")) {
				e.setCancelled(false);
				return;
			}
			// Build players return before the lobby check, so their clicks are never cancelled
			// here.
			if (build.contains(e.getWhoClicked())) {
				return;
			}
			// Outside the lobby this handler leaves clicks alone.
			if (data.state == GameEvents.GameState.LOBBY) {
				e.setCancelled(true);
			}
		} catch (NullPointerException e1) {
		}
	}

	@EventHandler
	public void weather(WeatherChangeEvent e) {
		// toWeatherState is true when the change is to rain; changes back to clear weather go
		// through.
		if (e.toWeatherState()) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void creatureSpawn(CreatureSpawnEvent e) {
		if (e.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void chooseTeam(PlayerInteractAtEntityEvent e) {
		// A team is chosen by right-clicking an entity with this exact custom name; an entity
		// without a name matches neither branch because the literal is the receiver of equals.
		if ("§9Blau".equals(e.getRightClicked().getCustomName())) {
			if (Teams.isFull(Teams.TeamTypes.Blau)) {
				e.getPlayer().sendMessage(data.pr + "§7Das Team §9Blau §7ist voll.");
			} else {
				Teams.addPlayerToTeam(e.getPlayer(), Teams.TeamTypes.Blau);
			}
		}
		if ("§cRot".equals(e.getRightClicked().getCustomName())) {
			if (Teams.isFull(Teams.TeamTypes.Rot)) {
				e.getPlayer().sendMessage(data.pr + "§7Das Team §cRot §7ist voll.");
			} else {
				Teams.addPlayerToTeam(e.getPlayer(), Teams.TeamTypes.Rot);
			}
		}

	}

	@EventHandler
	public void armorStand(PlayerArmorStandManipulateEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void fall(PlayerMoveEvent e) {
		// Below Y 50 counts as falling off the map. In the lobby the living player is sent back to
		// the lobby; in a game they are killed first, so the death and respawn handlers in Kill run.
		if (e.getPlayer().getLocation().getY() < 50) {
			if (data.state == GameEvents.GameState.LOBBY) {
				e.getPlayer().teleport(Maps.getLobby());
				return;
			}
			e.getPlayer().setHealth(0);
			// Forcing the respawn skips the death screen, so Kill.respawn moves the player
			// straight back to their team spawn.
			e.getPlayer().spigot().respawn();
		}
	}

	@EventHandler
	public void blockBreak(BlockBreakEvent e) {

		// Build players may break any block, ahead of every other rule.
		if (build.contains(e.getPlayer())) {
			e.setCancelled(false);
			return;
		}

		// Sandstone placed during play is removed by setting it to AIR while the event stays
		// cancelled, so nothing drops; its location leaves placeblocks so the list only holds
		// blocks still standing.
		if (e.getBlock().getType().equals(Material.SANDSTONE) && data.placeblocks.contains(e.getBlock().getLocation())
				&& !build.contains(e.getPlayer())) {
			e.setExpToDrop(0);
			e.setCancelled(true);
			e.getBlock().setType(Material.AIR);
			data.placeblocks.remove(e.getBlock().getLocation());
			return;
		}

		if (build.contains(e.getPlayer()) && e.getBlock().getType().equals(Material.BED)) {
			if (build.contains(e.getPlayer())) {
				e.setCancelled(false);
				return;
			}
			e.setCancelled(true);
			return;
		}

		// Every other break is cancelled; the bed checks below act on the cancelled event, so the
		// bed blocks themselves stay in place.
		e.setCancelled(true);

		if (data.state == GameEvents.GameState.LOBBY) {
			return;
		}

		Location loc = e.getBlock().getLocation();
		// A hit counts on the stored bed block or any of its four horizontal neighbours, which
		// covers the other half of a two-block bed whichever way it faces; e.g. bed stored at
		// (10,60,5) with its other half at (10,60,4) matches through NORTH.
		if (loc.equals(Maps.getBed(Teams.TeamTypes.Blau))
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Blau).getBlock().getRelative(BlockFace.NORTH).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Blau).getBlock().getRelative(BlockFace.SOUTH).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Blau).getBlock().getRelative(BlockFace.EAST).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Blau).getBlock().getRelative(BlockFace.WEST).getLocation())) {
			// Only the owning team is refused; any other player, including one in no team,
			// triggers Beddown.
			if (Teams.getTeam(e.getPlayer()) == Teams.TeamTypes.Blau) {
				e.getPlayer().sendMessage(data.pr + "§cDu kannst dein Bett nicht abbauen!");
				return;
			}
			GameEvents.Beddown(e.getPlayer());
		} else if (loc.equals(Maps.getBed(Teams.TeamTypes.Rot))
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Rot).getBlock().getRelative(BlockFace.NORTH).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Rot).getBlock().getRelative(BlockFace.SOUTH).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Rot).getBlock().getRelative(BlockFace.EAST).getLocation())
				|| loc.equals(Maps.getBed(Teams.TeamTypes.Rot).getBlock().getRelative(BlockFace.WEST).getLocation())) {
			if (Teams.getTeam(e.getPlayer()) == Teams.TeamTypes.Rot) {
				e.getPlayer().sendMessage(data.pr + "§cDu kannst dein Bett nicht abbauen!");
				return;
			}
			GameEvents.Beddown(e.getPlayer());
		}

	}

	@EventHandler
	public void food(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}

	@EventHandler
	public void interact(PlayerInteractEvent e) {
		try {
			Player p = e.getPlayer();
			// With an empty hand getItem is null; the resulting NullPointerException is caught
			// below and the click does nothing.
			if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
				if (e.getItem().getItemMeta().getDisplayName().equals("§8» §cVerlassen")) {
					// Disconnects the player with an empty kick reason.
					p.kickPlayer("");
				}
				if (e.getItem().getItemMeta().getDisplayName().equals("§8» §bInventar")) {
					// One row of 9. The title must match the one checked in click and inventoryClose.
					Inventory inv = Bukkit.createInventory(null, 9, "§8» §bInventar");
					ItemStack[] stack = Inventar.getInventar(p);
					inv.setContents(stack);
					p.openInventory(inv);
				}
			}
		} catch (NullPointerException e1) {
		}
	}

	// True if both lists hold the same items, ignoring order; empties the second list as it goes
	private static boolean compare(ArrayList<ItemStack> werte, ArrayList<ItemStack> standard) {
		// Example: [A,B,null] against [B,null,A] removes all three entries and returns true;
		// [A,A,B] against [A,B,B] leaves one B in standard and returns false.
		if (werte.size() != standard.size()) {
			return false;
		} else {
			werte.forEach(w -> {
				if (standard.contains(w)) {
					standard.remove(w);
				}
			});
			if (standard.size() == 0) {
				return true;
			}
		}
		return false;
	}

	@EventHandler
	public void inventoryClose(InventoryCloseEvent e) {
		if (e.getInventory().getTitle().equals("§8» §bInventar")) {
			Player p = (Player) e.getPlayer();
			Inventory inv = e.getInventory();
			HashMap<Integer, ItemStack> content = new HashMap<>();
			// The map is keyed through getRealInvSlot, so content.get(i) below reads editor slot
			// i.
			for (int i = 0; i < 9; i++) {
				content.put(getRealInvSlot(i), inv.getContents()[i]);
			}
			ArrayList<ItemStack> edited = new ArrayList<>();
			ArrayList<ItemStack> stored = new ArrayList<>();
			// The stored layout is read at indices 0 to 8, so it needs at least nine entries.
			ItemStack[] storedLayout = Inventar.getInventar(p);
			for (int i = 0; i < 9; i++) {
				edited.add(content.get(i));
				stored.add(storedLayout[i]);
			}
			// Only a reordering of the stored items is saved; any item added, removed or changed
			// rejects the edit. Both branches refill the lobby hotbar, and compare empties stored.
			if (compare(edited, stored)) {
				Inventar.setInventar(p, e.getInventory().getContents());
				Items.setupLobby(p);
				p.sendMessage(data.pr + "§7Das Inventar wurde §bgespeichert§7!");
			} else {
				p.sendMessage(data.pr + "§cEin Fehler ist aufgetreten!");
				Items.setupLobby(p);

			}
		}
	}

	/**
	 * Maps an editor slot to the matching inventory slot; here the two are the same index.
	 */
	private Integer getRealInvSlot(int i) {
		return i;
	}

	@EventHandler
	public void blockPlace(BlockPlaceEvent e) {
		try {
			if (build.contains(e.getPlayer())) {
				e.setCancelled(false);
				// If the held item has no display name the NullPointerException is caught, and the
				// placement stays allowed since it was already uncancelled.
				if (e.getItemInHand().getItemMeta().getDisplayName().equals("§9Blau")) {
					Maps.setBed(e.getBlockPlaced().getLocation(), Teams.TeamTypes.Blau);
					e.getPlayer().sendMessage(data.pr + "§7Du hast das Bett erfolgreich platziert!");
				}
				if (e.getItemInHand().getItemMeta().getDisplayName().equals("§cRot")) {
					Maps.setBed(e.getBlockPlaced().getLocation(), Teams.TeamTypes.Rot);
					e.getPlayer().sendMessage(data.pr + "§7Du hast das Bett erfolgreich platziert!");
				}
				return;

			}
			if (e.getBlockPlaced().getType().equals(Material.SANDSTONE) && !build.contains(e.getPlayer())) {
				// Sandstone must lie at least one block below the Blau spawn height; with spawn Y
				// 70, Y 69 is allowed and Y 70 is cancelled. Both teams use this one limit.
				if (e.getBlockPlaced().getLocation().getY() > Maps.getSpawn(Teams.TeamTypes.Blau).getY() - 1) {
					e.setCancelled(true);
					return;
				}
				e.setCancelled(false);
				// Recording the location lets blockBreak allow breaking it later.
				data.placeblocks.add(e.getBlock().getLocation());
				return;
			} else if (!build.contains(e.getPlayer())) {
				e.setCancelled(true);
				return;
			}
			e.setCancelled(false);
			if (e.getItemInHand().getItemMeta().getDisplayName().equals("§9Blau")) {
				Maps.setBed(e.getBlockPlaced().getLocation(), Teams.TeamTypes.Blau);
				e.getPlayer().sendMessage(data.pr + "§7Du hast das Bett erfolgreich platziert!");
			}
			if (e.getItemInHand().getItemMeta().getDisplayName().equals("§cRot")) {
				Maps.setBed(e.getBlockPlaced().getLocation(), Teams.TeamTypes.Rot);
				e.getPlayer().sendMessage(data.pr + "§7Du hast das Bett erfolgreich platziert!");
			}
			return;
		} catch (NullPointerException e1) {
		}
	}

	// %2$s is filled in by Bukkit with the chat message
	@EventHandler
	public void chat(AsyncPlayerChatEvent e) {
		try {
			// The player's name is coloured by team: blue for Blau, red for Rot, grey for no team
			// or when the lookup throws.
			if (Teams.getTeam(e.getPlayer()) == Teams.TeamTypes.Blau) {
				e.setFormat("§8┃ §9" + e.getPlayer().getName() + " §8➟ §f%2$s");
			} else if (Teams.getTeam(e.getPlayer()) == Teams.TeamTypes.Rot) {
				e.setFormat("§8┃ §c" + e.getPlayer().getName() + " §8➟ §f%2$s");
			} else {
				e.setFormat("§8┃ §7" + e.getPlayer().getName() + " §8➟ §f%2$s");
			}
		} catch (NullPointerException ex) {
			e.setFormat("§8┃ §7" + e.getPlayer().getName() + " §8➟ §f%2$s");
		}
	}

}
