/*
 * Runs a two-player match: players joining the lobby fill the player1 and player2 names in data,
 * and the second join starts a countdown shown as player levels. When the countdown reaches zero
 * the state switches to INGAME, teams are assigned, and every player gets items and a teleport to
 * their team spawn, and the action bar and scoreboard are started. Beddown ends a round: everyone
 * returns to spawn, the winner gets coins and a point, data.removeAllBlocks runs, and players stay
 * in CancelEvents.notmove until a 3-2-1-GO title sequence finishes.
 */
package de.Zalrenix.MlgRush.Utils;

import de.Zalrenix.CoinAPI.CoinAPI;
import de.Zalrenix.MlgRush.Apis.Stats;
import de.Zalrenix.MlgRush.Listener.CancelEvents;
import de.Zalrenix.MlgRush.Main;
import de.Zalrenix.MlgRush.data;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class GameEvents {


	public enum GameState {

		LOBBY, INGAME;

	}


	/**
	 * Seconds left before the game starts. The Count task lowers it by one per run and copies it
	 * into every player's level.
	 */
	public static int count = 15;
	/**
	 * Task id from the scheduler, stored so the countdown task can cancel itself once count
	 * reaches zero.
	 */
	public static int sched;
	public static void Lobby(Player p) {

		// The online count already includes the joining player. So the first to join becomes
		// player1, and the second becomes player2 and starts the countdown. If the first has left
		// meanwhile, player1 is the one who stayed.
		if (Bukkit.getOnlinePlayers().size() == 1) {
			data.player1 = p.getName();
		} else if (Bukkit.getOnlinePlayers().size() == 2) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				if (all != p) {
					data.player1 = all.getName();
				}
			}
			data.player2 = p.getName();
			Count();
		}
		// A player who joins while the countdown is running sees the seconds that remain as their
		// level.
		p.setLevel(count);
		Items.setupLobby(p);
		p.teleport(Maps.getLobby());
	}

	private static void Count() {

		// With a delay and period of 20 ticks, the first decrement comes one second after the
		// second join, so a count of 15 starts the game after 15 seconds.
		sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {


				count--;
				for (Player all : Bukkit.getOnlinePlayers()) {

					all.setLevel(count);
				}

				if (count == 0) {

					data.state = GameState.INGAME;
					// Teams must exist before the loop below, because the spawn lookup uses
					// Teams.getTeam(player) as part of its config key.
					Teams.assignTeams();
					Bukkit.getOnlinePlayers().forEach(player -> {

						Items.setupItems(player);
						player.setLevel(0);
						player.teleport(Maps.getSpawn(Teams.getTeam(player)));
						beginnActionBar();
						SB.setSB();
					});
					// Stops the countdown at zero so it does not run into negative levels.
					Bukkit.getScheduler().cancelTask(sched);
				}
			}
		}, 20, 20);

	}

	public static void beginnActionBar() {

		// Runs on the main thread every 20 ticks (1 second) after a 1-second delay. It reads Points
		// for player1 and player2 by their current Player objects.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

			@Override
			public void run() {

				Player first = Bukkit.getPlayer(data.player1);
				Player second = Bukkit.getPlayer(data.player2);
				for (Player all : Bukkit.getOnlinePlayers()) {

					// Points is keyed by Player objects, so the names are first resolved to the
					// current online Player. The leader is shown green, the trailing player red,
					// and a tie yellow.
					if (data.Points.get(first) < data.Points.get(second)) {
						sendActionBar(all, "§c" + data.player1 + " " + data.Points.get(first) + " §8┃ §a" + data.Points.get(second) + " " + data.player2);
					} else if (data.Points.get(first) == data.Points.get(second)) { 
						sendActionBar(all, "§e" + data.player1 + " " + data.Points.get(first) + " §8┃ §e" + data.Points.get(second) + " " + data.player2);
					} else if (data.Points.get(first) > data.Points.get(second)) {
						sendActionBar(all, "§a" + data.player1 + " " + data.Points.get(first) + " §8┃ §c" + data.Points.get(second) + " " + data.player2);
					}
				}
			}
		}, 20, 20);


	}


	public static void sendActionBar(Player player, String message) {
		CraftPlayer craftPlayer = (CraftPlayer)player;
		// Builds a JSON text component whose text is the raw message, including its § colour
		// codes.
		IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
		// chat type 2 shows the message in the action bar
		PacketPlayOutChat packet = new PacketPlayOutChat(component, (byte)2); 
		craftPlayer.getHandle().playerConnection.sendPacket(packet); 

	}








	public static void Beddown(Player winner) {

		// Every player, the loser included, goes back to their team spawn with a fresh kit and one
		// more game played.
		for (Player all : Bukkit.getOnlinePlayers()) {

			all.teleport(Maps.getSpawn(Teams.getTeam(all)));
			Items.setupItems(all);
			Stats.addGamePlayed(all, 1);
		}

		winner.sendMessage(data.pr + "§a+ §610 Coins");
		CoinAPI.addCoins(winner, 10);
		// Points must already hold an entry for the winner, or unboxing the missing value throws.
		data.Points.put(winner, data.Points.get(winner) + 1);
		Stats.addWins(winner, 1);

		// The winner's name is shown in blue for Blau and in red for any other team.
		if (Teams.getTeam(winner) == Teams.TeamTypes.Blau) {

			Bukkit.broadcastMessage(data.pr + "§7Der Spieler " + "§9" + winner.getName() + " §7hat die Runde gewonnen! §6" + data.Points.get(winner) + " Wins!");

		} else {

			Bukkit.broadcastMessage(data.pr + "§7Der Spieler " + "§c" + winner.getName() + " §7hat die Runde gewonnen! §6" + data.Points.get(winner) + " Wins!");

		}

		data.removeAllBlocks();
		for (Player all : Bukkit.getOnlinePlayers()) {

			// Players are frozen first. The titles follow at 40, 60, 80 and 100 ticks (2 to 5
			// seconds), and movement is released only with GO.
			CancelEvents.notmove.add(all);
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					all.sendTitle("§c3", "");
					
				}
			}, 40);
			
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					all.sendTitle("§e2", "");
					
				}
			}, 60);
			
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					all.sendTitle("§a1", "");
					
				}
			}, 80);
			
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				
				@Override
				public void run() {
					all.sendTitle("§aGO", "");
					CancelEvents.notmove.remove(all);
					
				}
			}, 100);

		}


	}
}
