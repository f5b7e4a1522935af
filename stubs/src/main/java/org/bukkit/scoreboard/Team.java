// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	final Set<String> entries = new HashSet<>();
	private String prefix = "";

	public String getPrefix() { return prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	public void addEntry(String entry) { entries.add(entry); }
}
