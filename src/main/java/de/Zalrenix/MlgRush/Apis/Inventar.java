package de.Zalrenix.MlgRush.Apis;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Each player's hotbar layout, 9 slots kept by UUID in Inventar.yml.
 */
public class Inventar {

	private static File file = new File("plugins/MlgRush/Inventar.yml");
	private static YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);

	/**
	 * A player without a layout gets a copy of the default one that Join stored in Content.yml.
	 */
	@SuppressWarnings("unchecked")
	public static void registerPlayer(Player p) {
		if (yml.get(p.getUniqueId().toString()) == null) {
			List<ItemStack> content = (List<ItemStack>) YamlConfiguration.loadConfiguration(new File("plugins/MlgRush/Content.yml")).get("Content");
			setInventar(p, content.toArray(new ItemStack[9]));
		}
	}

	/**
	 * Throws NullPointerException for a player who has no layout.
	 */
	@SuppressWarnings("unchecked")
	public static ItemStack[] getInventar(Player p) {
		return ((List<ItemStack>) yml.get(p.getUniqueId().toString())).toArray(new ItemStack[9]);
	}

	public static void setInventar(Player p, ItemStack[] items) {
		yml.set(p.getUniqueId().toString(), Arrays.asList(items));
		try {

			yml.save(file);

		} catch (IOException e) {}
	}

}
