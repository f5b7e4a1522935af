/*
 * Sets up each joining player and tidies up after each leaving one. A join announces the player,
 * puts their points at 0 and their game mode to survival, refreshes the scoreboard, shows them to
 * everyone online, and runs Stats and GameEvents.Lobby. Inventar is registered before
 * Items.setupLobby hands out the lobby hotbar. Content.yml holds the default hotbar and is written
 * on a join only while the file is missing. A quit takes the player out of their team, schedules a
 * shutdown during a game, and stops the countdown task, putting count back to 15.
 */
package de.Zalrenix.MlgRush.Listener;

import de.Zalrenix.MlgRush.Apis.Inventar;
import de.Zalrenix.MlgRush.Apis.Stats;
import de.Zalrenix.MlgRush.Main;
import de.Zalrenix.MlgRush.Utils.GameEvents;
import de.Zalrenix.MlgRush.Utils.Items;
import de.Zalrenix.MlgRush.Utils.SB;
import de.Zalrenix.MlgRush.Utils.Teams;
import de.Zalrenix.MlgRush.data;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class Join implements Listener {
	File f = new File("plugins/MlgRush/Content.yml");
	/**
	 * Loaded once when the listener is created; while the file is missing the configuration starts
	 * empty.
	 */
	YamlConfiguration yml = YamlConfiguration.loadConfiguration(f);
	@EventHandler
	public void join(PlayerJoinEvent e) {
		e.setJoinMessage(data.pr + "§7Der Spieler §a" + e.getPlayer().getName() + " §7ist dem Spiel beigetreten!");
		data.Points.put(e.getPlayer(), 0);
		e.getPlayer().setGameMode(GameMode.SURVIVAL);
		SB.setSB();
		for(Player all: Bukkit.getOnlinePlayers()) {
			all.showPlayer(e.getPlayer());
		}
		Stats.JoinPlayer(e.getPlayer());
		GameEvents.Lobby(e.getPlayer());
		// First join: store the default hotbar layout
		if(!f.exists()) {
			Items.setupItems(e.getPlayer());
			ArrayList<ItemStack> s = new ArrayList<>();
			// The first nine slots are the hotbar that setupItems just filled.
			for(int i = 0; i<9; i++) {
				s.add(e.getPlayer().getInventory().getContents()[i]);
			}
			yml.set("Content", s);
			try {
				yml.save(f);
			} catch (IOException e1) {
			}
		}
		Inventar.registerPlayer(e.getPlayer());
		Items.setupLobby(e.getPlayer());
	}
	@EventHandler
	public void quit(PlayerQuitEvent e) {
		Teams.PlayerLeaveFromTeam(e.getPlayer());
		e.setQuitMessage(data.pr + "§7Der Spieler §a" + e.getPlayer().getName() + " §7 hat das Spiel verlassen!");
		if(data.state==GameEvents.GameState.INGAME) {
			Bukkit.broadcastMessage(data.pr + "§cDer Server startet gleich neu!");
			Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
				@Override
				public void run() {
					Bukkit.shutdown();
				}
			}, 40);
		}
		Bukkit.getScheduler().cancelTask(GameEvents.sched);
		GameEvents.count = 15;
	}
}
