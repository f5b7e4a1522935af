/*
 * /stats prints kills, deaths, games played, wins and rank. With no argument it shows the sender,
 * with "#n" the player at rank n, and with a name that player. The counters are queried from the
 * database on each call, while the rank comes from the in-memory maps in Stats. A player without a
 * rank entry is shown as "Unbekannt". Console senders, and calls with two or more arguments, get
 * nothing.
 */
package de.Zalrenix.MlgRush.Commands;

import de.Zalrenix.MlgRush.Apis.Stats;
import de.Zalrenix.MlgRush.data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class stats implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender s, Command command, String label, String[] args) {
		 
		if(s instanceof Player) {
			
			Player p = (Player) s;
			
			if(args.length == 0) {
				
				p.sendMessage(data.pr + "§8§m-----------------------------");
				p.sendMessage(data.pr + "§7Stats von " + p.getName());
				p.sendMessage(data.pr + "§7Kills: §a" + Stats.getKills(p.getUniqueId().toString()));
				p.sendMessage(data.pr + "§7Deaths: §a" + Stats.getDeaths(p.getUniqueId().toString()));
				p.sendMessage(data.pr + "§7Gespielte Spiele: §a" + Stats.getGamePlayed(p.getUniqueId().toString()));
				p.sendMessage(data.pr + "§7Wins:§a " + Stats.getWins(p.getUniqueId().toString()));
				// getRanking throws NullPointerException when the UUID has no rank entry; it is
				// caught here to print the unknown rank.
				try {
				p.sendMessage(data.pr + "§7Rank: §a#" + Stats.getRanking(p.getUniqueId().toString()));
				} catch (NullPointerException e) {
					
					p.sendMessage(data.pr + "§7Rank: §aUnbekannt");
					
				}
				p.sendMessage(data.pr + "§8§m-----------------------------");
				
			} else if(args.length == 1) {
					
				
				if(args[0].startsWith("#")) {
					
					try {
						
						// replaceAll strips every '#', so "#3" and "##3" both give 3. Non-numeric
						// text, or "#" alone, throws NumberFormatException.
						Integer rank = Integer.valueOf(args[0].replaceAll("#", ""));
						
						// Valid ranks run from 1 to the row count at the last setupRanks; 0,
						// negative numbers and higher numbers get the unclaimed-place message.
						if(Stats.isRankExists(rank)) {
						
							String UUID = Stats.getUUIDByRank(rank);
							
							p.sendMessage(data.pr + "§8§m-----------------------------");
							// The name is fetched over HTTP; if the lookup fails it returns null,
							// and the concatenation prints "null".
							p.sendMessage(data.pr + "§7Stats von " + Stats.getName(Stats.getUUIDByRank(rank)));
							p.sendMessage(data.pr + "§7Kills: §a" + Stats.getKills(UUID));
							p.sendMessage(data.pr + "§7Deaths: §a" + Stats.getDeaths(UUID));
							p.sendMessage(data.pr + "§7Gespielte Spiele: §a" + Stats.getGamePlayed(UUID));
							p.sendMessage(data.pr + "§7Wins:§a " + Stats.getWins(UUID));
							try {
							p.sendMessage(data.pr + "§7Rank: §a#" + Stats.getRanking(UUID));
							} catch (NullPointerException e) {
								
								p.sendMessage(data.pr + "§7Rank: §aUnbekannt");
								
							}
							p.sendMessage(data.pr + "§8§m-----------------------------");
							
						} else {
							
							p.sendMessage(data.pr + "§cDieser Platz wurde noch nicht belegt!");
							
						}
						
					} catch (NumberFormatException e) {
						
						p.sendMessage(data.pr + "§cBitte gebe eine gültige Nummer an!");
						
					}
					
				} else {
					
					// getUUID always yields a UUID, so whether the player is known is decided only
					// by the table lookup below.
					String UUID = Stats.getUUID(args[0]);
					
					if(Stats.isPlayerExists(UUID)) {
						
						p.sendMessage(data.pr + "§8§m-----------------------------");
						// Shows the name exactly as typed, not as stored.
						p.sendMessage(data.pr + "§7Stats von " + args[0]);
						p.sendMessage(data.pr + "§7Kills: §a" + Stats.getKills(UUID));
						p.sendMessage(data.pr + "§7Deaths: §a" + Stats.getDeaths(UUID));
						p.sendMessage(data.pr + "§7Gespielte Spiele: §a" + Stats.getGamePlayed(UUID));
						p.sendMessage(data.pr + "§7Wins:§a " + Stats.getWins(UUID));
						try {
						p.sendMessage(data.pr + "§7Rank: §a#" + Stats.getRanking(UUID));
						} catch (NullPointerException e) {
							
							p.sendMessage(data.pr + "§7Rank: §aUnbekannt");
							
						}
						p.sendMessage(data.pr + "§8§m-----------------------------");
						
					} else {
						
						p.sendMessage(data.pr + "§cDieser Spieler wurde nicht gefunden!");
						
					}
					
				}
			
							
			}
			
		}
		
		
		return true;
	}

}
