// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
	private final List<Team> teams = new ArrayList<>();

	public Team registerNewTeam(String name) {
		Team team = new Team();
		teams.add(team);
		return team;
	}

	public Team getEntryTeam(String entry) {
		return teams.stream().filter(team -> team.entries.contains(entry)).findFirst().orElse(null);
	}
}
