/*
 * Fills player inventories for the two phases. setupItems tries the player's saved layout from
 * Inventar and falls back to a default stick, pickaxe and sandstone kit when that path throws a
 * NullPointerException. setupLobby gives the lobby chest and exit items.
 */
package de.Zalrenix.MlgRush.Utils;

import de.Zalrenix.MlgRush.Apis.Inventar;
import de.Zalrenix.MlgRush.data;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Items {

	public static void setupItems(Player p) {

		p.getInventory().clear();

		try {

			p.getInventory().setArmorContents(null);
			// A NullPointerException from this line or from getInventar sends control to the
			// default kit below.
			p.getInventory().setContents(Inventar.getInventar(p));

		} catch (NullPointerException ex) {

			p.getInventory().setArmorContents(null);

			ItemStack stick = data.createItemStack("§8» §9Stick", Material.STICK, 1);
			stick.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);

			ItemStack pickaxe = data.createItemStack("§8» §9Pickaxe", Material.STONE_PICKAXE, 1, (byte)0, true, null);

			ItemStack blocks = data.createItemStack("§8» §9Blöcke", Material.SANDSTONE, 64);

			p.getInventory().setItem(0, stick);
			p.getInventory().setItem(1, pickaxe);
			p.getInventory().setItem(2, blocks);

		}

		// Sends the changed inventory to the client so it shows straight away.
		p.updateInventory();

	}

	public static void setupLobby(Player p) {

		p.getInventory().clear();
		p.getInventory().setArmorContents(null);

		ItemStack inventoryItem = data.createItemStack("§8» §bInventar", Material.CHEST, 1, (byte)0, false, null); 

		ItemStack exitItem = data.createItemStack("§8» §cVerlassen", Material.MAGMA_CREAM, 1, (byte)0, false, null);





		// The exit item goes in the last hotbar slot (8) and the inventory chest in slot 1.
		p.getInventory().setItem(8, exitItem);
		p.getInventory().setItem(1, inventoryItem);
	}

}
