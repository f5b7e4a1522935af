/*
 * Toggles a build mode for the sender, or for a named online player, and requires the MlgRush.*
 * permission. Entering saves the inventory contents in invs, adds the player to
 * CancelEvents.build, clears the inventory and switches to creative. Leaving clears the inventory,
 * restores and removes the saved contents, and switches to survival. Whether the player is in
 * CancelEvents.build decides which way each toggle goes.
 */
package de.Zalrenix.MlgRush.Commands;

import de.Zalrenix.MlgRush.Listener.CancelEvents;
import de.Zalrenix.MlgRush.data;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class BuildMode implements CommandExecutor{

	/**
	 * Saved inventory contents for each player currently in build mode; an entry is removed when
	 * that player leaves build mode.
	 */
	private HashMap<Player, ItemStack[]> invs = new HashMap<>();
	
	@Override
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		
		if(!(s instanceof Player)) {
			return true;
		}
		
		Player p = (Player) s;
		
		if(p.hasPermission("MlgRush.*")) {
		
			if(args.length == 0) {
				
				if(CancelEvents.build.contains(p)) {
					
					p.getInventory().clear();
					
					// The player is removed from CancelEvents.build only when saved contents exist
					// here; otherwise the game mode still changes to survival but the player stays
					// in the set.
					if(invs.containsKey(p)) { 
						
						p.getInventory().setContents(invs.remove(p));
						
						CancelEvents.build.remove(p);
						
					}
					
					p.setGameMode(GameMode.SURVIVAL);
					
					p.sendMessage(data.pr + "§7Du hast den §cBuildmodus§7 verlassen.");
					
				} else {
					
					p.sendMessage(data.pr + "§7Du bist nun im §aBuildmodus§7.");
					
					// The contents are stored before the clear so they can be restored on leaving.
					invs.put(p,p.getInventory().getContents());
					
					CancelEvents.build.add(p);
					
					p.getInventory().clear();
					
					p.setGameMode(GameMode.CREATIVE);
					
				}
				
				
			} else if(args.length == 1) {
				
				// Bukkit.getPlayer returns null when no online player matches. With two or more
				// arguments the command does nothing and sends no message.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target != null && target.isOnline()) {
					
					if(CancelEvents.build.contains(target)) {
						
						target.getInventory().clear();
						
						if(invs.containsKey(target)) { 
							
							target.getInventory().setContents(invs.remove(target));
							
							CancelEvents.build.remove(target);
							
						}
						
						target.setGameMode(GameMode.SURVIVAL);
						
						p.sendMessage(data.pr + "§7Du hast den Spieler §e"+ target.getName() +" §7aus den §cBuildmodus §7entfernt.");
						
						target.sendMessage(data.pr + "§7Du hast den §cBuildmodus§7 verlassen.");
						
					} else {
						
						p.sendMessage(data.pr + "§7Du hast den Spieler §e"+ target.getName() +" §7in den §aBuildmodus §7gesetzt.");
						target.sendMessage(data.pr + "§7Du bist nun im §aBuildmodus§7.");
						
						invs.put(target,target.getInventory().getContents());
						
						CancelEvents.build.add(target);
						
						target.getInventory().clear();
						
						target.setGameMode(GameMode.CREATIVE);
						
					}
					
				} else {
				
					p.sendMessage(data.pr + "§cDieser Spieler ist leider nicht online.");
				
				}
				
			}
			
		} else {
			
			p.sendMessage(data.pr + "§cKeine Rechte!");
			
		}
		
		
		return true;
	}

}
