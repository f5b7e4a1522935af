/*
 * Arena setup command /set, usable only by players with MlgRush.*. It branches on argument count
 * and the first word. help lists the usages, and setLobby and setSpawn store locations through
 * Maps. setBed hands the player a bed item named after the team to place. setArmorstand spawns a
 * named armor stand in red or blue leather armor at the player's position. Non-player senders get
 * no reply.
 */
package de.Zalrenix.MlgRush.Commands;

import de.Zalrenix.MlgRush.Utils.Maps;
import de.Zalrenix.MlgRush.Utils.Teams;
import de.Zalrenix.MlgRush.data;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class set implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(p.hasPermission("MlgRush.*")) {
					
				// Subcommand words are matched ignoring case, but team names are not.
				if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
					
					sendhelp(p);
					
				} else if(args.length == 1 && args[0].equalsIgnoreCase("setLobby")) {
					
					Maps.setLobby(p);
					p.sendMessage(data.pr + "§7Du hast den Spawn erfolgreich gestezt!");
					
				} else if(args.length == 2) {						
					
					if(args[0].equalsIgnoreCase("setBed")) {

						try {
							
							// valueOf is case-sensitive, so only the exact constant name is
							// accepted (for example "Blau", not "blau"); any other text lands in
							// the IllegalArgumentException branch.
							Teams.TeamTypes team = Teams.TeamTypes.valueOf(args[1]);
								
							// A valid constant other than Blau or Rot falls through here with no
							// item and no message.
							if(team.equals(Teams.TeamTypes.Blau)) {
								
								p.getInventory().addItem(data.createItemStack("§9Blau", Material.BED, 1));
								p.sendMessage(data.pr + "§7Platziere nun das Bett!");
								// updateInventory pushes the added item to the client right away.
								p.updateInventory();
								
							} else if(team.equals(Teams.TeamTypes.Rot)) {
								
								p.getInventory().addItem(data.createItemStack("§cRot", Material.BED, 1));
								p.updateInventory();
								p.sendMessage(data.pr + "§7Platziere nun das Bett!");
								
							}
								
								 
							
							
						} catch (IllegalArgumentException e) {
								
							p.sendMessage(data.pr + "§cEs gibt nur die Teams Blau und Rot.");
								
						}
						
					} else if(args[0].equalsIgnoreCase("setSpawn")) {
						
						try {
						
							// valueOf runs before Maps.setSpawn, so a bad team name stops the
							// command before anything is stored.
							Maps.setSpawn(p, Teams.TeamTypes.valueOf(args[1]));
							p.sendMessage(data.pr + "§aDu hast den Spawn erfolgreich gesetzt!");
							
						} catch (IllegalArgumentException e) {
							
							p.sendMessage(data.pr + "§cEs gibt nur die Teams Blau und Rot.");
							
						}
						
					} else if(args[0].equalsIgnoreCase("setArmorstand")) {
						
						try {
							
							Teams.TeamTypes type = Teams.TeamTypes.valueOf(args[1]);
							
							if(type == Teams.TeamTypes.Rot) {
								
								// The cast holds because the entity type requested is ARMOR_STAND.
								ArmorStand e = (ArmorStand)p.getWorld().spawnEntity(p.getLocation(),EntityType.ARMOR_STAND);
								
								e.setCustomNameVisible(true);
								e.setCustomName("§cRot");
								
								// Each piece is built unbreakable with durability 0 and a blank
								// name, then dyed by setColor.
								e.setChestplate(setColor(data.createItemStack(" ", Material.LEATHER_CHESTPLATE, 1, ((byte) 0), true, null),Color.RED));
								e.setBoots(setColor(data.createItemStack(" ", Material.LEATHER_BOOTS, 1, ((byte) 0), true, null),Color.RED));
								e.setLeggings(setColor(data.createItemStack(" ", Material.LEATHER_LEGGINGS, 1, ((byte) 0), true, null),Color.RED));
								
								e.setArms(true);
								
								p.sendMessage(data.pr + "§7Du hast den Armorstand für Team §cRot §7gesetzt.");
								
							} else if(type == Teams.TeamTypes.Blau) {
								
								ArmorStand e = (ArmorStand)p.getWorld().spawnEntity(p.getLocation(),EntityType.ARMOR_STAND);
								
								e.setCustomNameVisible(true);
								e.setCustomName("§9Blau");
								
								e.setChestplate(setColor(data.createItemStack(" ", Material.LEATHER_CHESTPLATE, 1, ((byte) 0), true, null),Color.BLUE));
								e.setBoots(setColor(data.createItemStack(" ", Material.LEATHER_BOOTS, 1, ((byte) 0), true, null),Color.BLUE));
								e.setLeggings(setColor(data.createItemStack(" ", Material.LEATHER_LEGGINGS, 1, ((byte) 0), true, null),Color.BLUE));
								
								e.setArms(true);
								
								p.sendMessage(data.pr + "§7Du hast den Armorstand für Team §9Blau §7gesetzt.");
								
							}
							
						} catch (IllegalArgumentException e) {
							
							p.sendMessage(data.pr + "§cEs gibt nur die Teams Blau und Rot.");
							
						}
						
					} else {
						
						// Two arguments whose first word is not a known subcommand.
						p.sendMessage(data.pr + "§7Verwende §e/set help");
						
					}
					
					
					
				} else {
					
					// Wrong argument count, or a one-word subcommand other than help or setLobby.
					p.sendMessage(data.pr + "§7Verwende §e/set help");
					
				}
				

				
			} else {
				
				p.sendMessage(data.pr + "§cKeine Rechte");
				
			}
			
			
		}
		
		return true;
	}
	
	/**
	 * The cast requires a leather armor item. getItemMeta gives a copy, so the colored meta must
	 * be written back with setItemMeta. Returns the same stack so the result can go straight into
	 * the armor setter.
	 */
	private ItemStack setColor(ItemStack item, Color color) {
		
		LeatherArmorMeta meta = (LeatherArmorMeta)item.getItemMeta();
		meta.setColor(color);
		item.setItemMeta(meta);
		
		return item;
		
	}
	
	private void sendhelp(Player p) {
		
		p.sendMessage(data.pr + "§7Verwende: ");
		p.sendMessage(data.pr + "§e/set setBed <Team>");
		p.sendMessage(data.pr + "§e/set setLobby");
		p.sendMessage(data.pr + "§e/set setSpawn <Team>");
		p.sendMessage(data.pr + "§e/set setArmorstand <Team>");
		
		
	}

}
