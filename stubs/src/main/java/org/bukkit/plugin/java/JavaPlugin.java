// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public void onEnable() {}
	public void onDisable() {}

	/** A command that the plugin.yml names. */
	public PluginCommand getCommand(String name) { return Bukkit.getServer().getCommand(name); }
}
