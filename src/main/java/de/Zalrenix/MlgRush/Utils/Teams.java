/*
 * Tracks team membership in two static lists of Player objects, with each team full at one member.
 * assignTeams gives every unassigned online player the free team, with Blau chosen first and then
 * Rot. getTeam and isInTeam answer lookups for the game, scoreboard and map code.
 */
package de.Zalrenix.MlgRush.Utils;

import de.Zalrenix.MlgRush.data;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Teams {

	
	public enum TeamTypes {
		
		Blau, Rot;
		
	}
	
	/**
	 * addPlayerToTeam clears a player from both lists before adding, so a player is never in both.
	 */
	private static ArrayList<Player> blau = new ArrayList<>();
	private static ArrayList<Player> rot = new ArrayList<>();
	
	
	
	public static void assignTeams() {
		
		Bukkit.getOnlinePlayers().forEach(player -> {
			
			if (!(isInTeam(player))) {
				
				// With two players, the first one iterated gets Blau and the next gets Rot. A
				// third player gets Rot from getFreeTeam, but Rot is full, so that player stays
				// without a team.
				addPlayerToTeam(player, getFreeTeam());
				
				
			}	
		});
	}
	
	
	
	
	public static boolean isFull(TeamTypes team) {
		
		if (team == TeamTypes.Rot) {
			
			// A team counts as full at exactly one player.
			if (rot.size() == 1) {
				
				return true;
				
			} else {
				
				return false;
			
				
			}
			
		} else if (team == TeamTypes.Blau) {
			
			if (blau.size() == 1) {
				
				return true;
				
			} else {
				
				return false;
			
				
			}
			
		}
		
		return false;
		
	}
	
	public static void PlayerLeaveFromTeam(Player p) {
		
		
		if (isInTeam(p)) {
			
			blau.remove(p);
			rot.remove(p);
			
			
		}
	}
	
	
	public static TeamTypes getFreeTeam() {
		
		if (isFull(TeamTypes.Blau)) {
			
			return TeamTypes.Rot;
		}
		
		return TeamTypes.Blau;
		
		
	}
	
	
	public static void addPlayerToTeam(Player p, TeamTypes team) {
		
		// The player is removed before the full check runs, so a move into a full team leaves the
		// player in no team.
		PlayerLeaveFromTeam(p);
		
		if (!(isFull(team))) {
			if (team == TeamTypes.Blau) {
				
				blau.add(p);
				p.sendMessage(data.pr + "§7Du spielst im Team §9" + team);
				
				
			} else if (team == TeamTypes.Rot) {
				
				rot.add(p);
				p.sendMessage(data.pr + "§7Du spielst im Team §c" + team);
				
				
			}
			
			
		}
		
		
	}
	
	
	public static boolean isInTeam(Player p) {
		
		if (blau.contains(p) || rot.contains(p)) {
			
			return true;
			
		} else {
			
			return false;
		}
		
		
	}
	
	public static TeamTypes getTeam(Player p) {
		
		
		if (blau.contains(p)) {
			
			return TeamTypes.Blau;
	
		} else if (rot.contains(p)) {
			
			
			return TeamTypes.Rot;
			
		} else {
			
			// Null means the player is in neither list. Callers pass this on, for example to SB's
			// gray team or into a config key.
			return null;
			
		}
		
		
	}
	
	
	
}
