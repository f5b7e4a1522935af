// Stand-in for the CoinAPI plug-in (stubs/), which can't be had: keeps each player's coins by UUID
// in plugins/CoinAPI/coins.yml of the server folder.
package de.Zalrenix.CoinAPI;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CoinAPI {
	public static void addCoins(Player p, int amount) {
		File file = new File("plugins/CoinAPI/coins.yml");
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(file);
		String uuid = p.getUniqueId().toString();
		yml.set(uuid, yml.getInt(uuid) + amount);
		try {
			yml.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
