/*
 * Keeps the lobby, team spawn and bed Locations in one YAML file that is loaded once when the
 * class initializes. Every setter writes its key and saves the whole file, and save errors are
 * ignored. Getters return null for keys that were never set.
 */
package de.Zalrenix.MlgRush.Utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Maps {

	private static File file = new File("plugins/MlgRush/Warps.yml");
	private static YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
	/**
	 * A fixed map name, so all team keys look like "MlgRush.Map.Blau.Spawn".
	 */
	private static String map = "Map";

	public static void enable() {

		// Writes an empty file only when none exists yet, so saved locations are kept.
		if (!file.exists()) {
			try {

				yml.save(file);

			} catch (IOException e) {}
		}

	}

	public static Location getLobby() {


		return (Location) yml.get("MlgRush.Lobby");
	}

	public static void setLobby(Player p) {

		yml.set("MlgRush.Lobby", p.getLocation());
		try {

			yml.save(file);

		} catch (IOException e) {}
	}


	public static Location getSpawn(Teams.TeamTypes team) {
		return (Location) yml.get("MlgRush." + map + "." + team + ".Spawn");
	}

	public static Location getBed(Teams.TeamTypes team) {
		return (Location) yml.get("MlgRush." + map + "." + team + ".Bed");
	}


	public static void setSpawn(Player p, Teams.TeamTypes team) {

		yml.set("MlgRush." + map + "." + team + ".Spawn", p.getLocation());
		try {

			yml.save(file);

		} catch (IOException e) {}

	}


	public static void setBed(Location loc, Teams.TeamTypes team) {

		yml.set("MlgRush." + map + "." + team + ".Bed", loc);
		try {

			yml.save(file);

		} catch (IOException e) {}

	}





}
