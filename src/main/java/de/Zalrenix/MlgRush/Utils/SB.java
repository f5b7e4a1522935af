/*
 * Gives every online player a fresh scoreboard with three name-colour teams. The scoreboard places
 * each player into red, blue or gray according to their team in Teams.
 */
package de.Zalrenix.MlgRush.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class SB {

	public static void setSB() {
		


	      for (Player all : Bukkit.getOnlinePlayers()) {
	      // Each viewer gets a separate scoreboard, so the three teams are registered again for
	      // each viewer.
	      Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
	      
	      Team none = sb.registerNewTeam("None");
	      Team blue = sb.registerNewTeam("Blau");
	      Team red = sb.registerNewTeam("Rot");

	      none.setPrefix("§7");
	      blue.setPrefix("§9");
	      red.setPrefix("§c");
	      
	      Bukkit.getOnlinePlayers().forEach(teamPlayer -> {

	          if (Teams.getTeam(teamPlayer) == Teams.TeamTypes.Rot) {

	              red.addEntry(teamPlayer.getName());

	          } else if (Teams.getTeam(teamPlayer) == Teams.TeamTypes.Blau) {

	              blue.addEntry(teamPlayer.getName());

	          } else {

	              // Players without a team (getTeam returns null) get the gray None prefix.
	              none.addEntry(teamPlayer.getName());
	          }

	      });

	      all.setScoreboard(sb);
	      }
	      
 

	}
	
}
