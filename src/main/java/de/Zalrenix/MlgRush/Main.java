/*
 * Plug-in entry point: on enable it stores itself for getInstance, connects to the database,
 * prepares the stats and the maps, then wires the set, stats and build commands and the four
 * listeners. On disable it closes the database connection.
 */
package de.Zalrenix.MlgRush;

import de.Zalrenix.MlgRush.Apis.MySQL;
import de.Zalrenix.MlgRush.Apis.Stats;
import de.Zalrenix.MlgRush.Commands.BuildMode;
import de.Zalrenix.MlgRush.Commands.set;
import de.Zalrenix.MlgRush.Commands.stats;
import de.Zalrenix.MlgRush.Listener.CancelEvents;
import de.Zalrenix.MlgRush.Listener.Join;
import de.Zalrenix.MlgRush.Listener.Kill;
import de.Zalrenix.MlgRush.Listener.Quit;
import de.Zalrenix.MlgRush.Utils.Maps;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;

	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {

		// Set first, so that code run later during enable can already reach the plug-in through
		// getInstance.
		instance = this;

		// The connection must be open before Stats reads the table.
		MySQL.connect();
		Stats.enable();
		Maps.enable();

		getCommand("set").setExecutor(new set());
		getCommand("stats").setExecutor(new stats());
		getCommand("build").setExecutor(new BuildMode());

		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new CancelEvents(), this);
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Kill(), this);
		pm.registerEvents(new Quit(), this);

	}

	@Override
	public void onDisable() {
		MySQL.close();
	}

}
