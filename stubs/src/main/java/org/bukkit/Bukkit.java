// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {}

	public static CraftServer getServer() { return server; }
	public static void setServer(CraftServer server) { Bukkit.server = server; }
	public static Collection<Player> getOnlinePlayers() { return new ArrayList<>(server.players); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static PluginManager getPluginManager() { return server.pluginManager; }
	/**
	 * Any name gives the one world in this stub, unlike Bukkit, which gives null for an unknown
	 * world.
	 */
	public static World getWorld(String name) { return server.world; }
	public static ScoreboardManager getScoreboardManager() { return Scoreboard::new; }
	/**
	 * The owner is ignored here, unlike Bukkit, which keeps it as the inventory's holder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(size, title); }
	public static void shutdown() { server.stop(); }

	public static Player getPlayer(String name) {
		return server.players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	/** An offline-mode server: the UUID is made from the name. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		return () -> uuid;
	}

	public static void broadcastMessage(String message) {
		if (message != null) server.players.forEach(player -> player.sendMessage(message));
	}
}
