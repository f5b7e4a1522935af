/*
 * Shared static state for the game: the chat prefix, two player name slots, points per player,
 * locations of placed blocks and the current game state, plus two item builders. Every field is
 * public and mutable, so other classes read and change it directly.
 */
package de.Zalrenix.MlgRush;

import de.Zalrenix.MlgRush.Utils.GameEvents;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class data {
	
	public static String pr = "§8┃ §cMlgRush §8» §7";
	
	public static String player1 = "";
	public static String player2 = "";
	
	public static HashMap<Player, Integer> Points = new HashMap<>();
	
	/**
	 * Locations of blocks placed during a round; removeAllBlocks sets each one to air and then
	 * empties the list.
	 */
	public static ArrayList<Location> placeblocks = new ArrayList<>();
	
	public static GameEvents.GameState state = GameEvents.GameState.LOBBY;
	
	
	
    public static ItemStack createItemStack(String name, Material material, int amount, byte durability, boolean unbreakable, ArrayList<String> lore){
        ItemStack item = new ItemStack(material, amount, durability);

        ItemMeta meta = item.getItemMeta();

        // The unbreakable flag is set through the Spigot meta extension. set passes null as lore
        // for its armor pieces.
        meta.spigot().setUnbreakable(unbreakable);
        meta.setLore(lore);
        meta.setDisplayName(name);

        item.setItemMeta(meta);

        return item;
    }
    
    public static ItemStack createItemStack(String name, Material material, int amount){
        ItemStack item = new ItemStack(material, amount);

        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(name);

        item.setItemMeta(meta);

        return item;
    }
    
    public static void removeAllBlocks() {
    	
    	placeblocks.forEach(b->b.getBlock().setType(Material.AIR));
    	placeblocks.clear();
    	
    }

}
