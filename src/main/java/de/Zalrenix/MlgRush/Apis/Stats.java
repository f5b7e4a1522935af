/*
 * Keeps per-player MlgRush counters (wins, kills, deaths, games played) in one SQL table keyed by
 * UUID text, through MySQL.update and MySQL.getResult. enable creates the table and then builds
 * the rank maps. JoinPlayer inserts a zero row for a new UUID. Each add method reads the current
 * value with its getter and writes back the sum. Ranks are read from two in-memory maps filled by
 * setupRanks in order of wins, so they change only when setupRanks runs again. Names and UUIDs are
 * translated through an HTTP JSON lookup and Bukkit's offline player lookup.
 */
package de.Zalrenix.MlgRush.Apis;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class Stats {

	
	/**
	 * Must run before the other calls: the table has to exist before the rank query, and the rank
	 * maps stay empty until setupRanks has run.
	 */
	public static void enable() {
		createTable();
		setupRanks();
	}
	
	private static void createTable() {

		MySQL.update("CREATE TABLE IF NOT EXISTS MlgRush (Wins INT, Kills INT,Deaths INT,GamePlayed INT, UUID TEXT)");
		
	}
	
	/**
	 * Inserts only when no row matches the UUID, so it can be called on every join without adding
	 * a second row for that UUID.
	 */
	public static void JoinPlayer(Player p) {
			
		if(!isPlayerExists(p.getUniqueId().toString())) {
			MySQL.update("INSERT INTO MlgRush (Wins,Kills,Deaths,GamePlayed,UUID) VALUES ('0','0','0','0','"+p.getUniqueId().toString()+"')");
		}
			
	}
	
	/**
	 * Reads Kills through getKills and writes the old value plus amount. For example, with 3
	 * stored and amount 2 it writes 5. If there is no row, the getter returns 0 and the UPDATE
	 * matches nothing, so nothing is stored.
	 */
	public static void addKills(Player p , int amount) {
		MySQL.update("UPDATE MlgRush SET Kills = '"+(Stats.getKills(p.getUniqueId().toString())+amount)+"' WHERE UUID = '"+p.getUniqueId().toString()+"'");
	}
	
	/**
	 * Same read-then-write pattern as addKills, applied to the Deaths column.
	 */
	public static void addDeaths(Player p , int amount) {
		MySQL.update("UPDATE MlgRush SET Deaths = '"+(Stats.getDeaths(p.getUniqueId().toString())+amount)+"' WHERE UUID = '"+p.getUniqueId().toString()+"'");
	}
	
	public static void addWins(Player p , int amount) {
		MySQL.update("UPDATE MlgRush SET Wins = '"+(Stats.getWins(p.getUniqueId().toString())+amount)+"' WHERE UUID = '"+p.getUniqueId().toString()+"'");
	}
	
	public static void addGamePlayed(Player p , int amount) {
		MySQL.update("UPDATE MlgRush SET GamePlayed = '"+(Stats.getGamePlayed(p.getUniqueId().toString())+amount)+"' WHERE UUID = '"+p.getUniqueId().toString()+"'");
	}
	
	/**
	 * Returns Kills from the first row for the UUID. Both a missing row and an SQLException give
	 * 0, so an unknown player reads as zero kills.
	 */
	public static int getKills(String UUID) {
		try {
			ResultSet rs = MySQL.getResult("SELECT * FROM MlgRush WHERE UUID = '"+UUID+"'");
			if(rs.next()) {
				return rs.getInt("Kills");
			} else
				return 0;
			
		} catch (SQLException e) {
			return 0;
		}
	}
	
	public static int getDeaths(String UUID) {
		try {
			ResultSet rs = MySQL.getResult("SELECT * FROM MlgRush WHERE UUID = '"+UUID+"'");
			if(rs.next()) {
				return rs.getInt("Deaths");
			} else
				return 0;
		} catch (SQLException e) {
			return 0;
		}
	}
	
	public static int getWins(String UUID) {
		try {
			ResultSet rs = MySQL.getResult("SELECT * FROM MlgRush WHERE UUID = '"+UUID+"'");
		
			if(rs.next()) {
				return rs.getInt("Wins");
			} else
				return 0;
		} catch(SQLException e) {
			return 0;
		}
	}
	
	public static int getGamePlayed(String UUID) {
		try {
			ResultSet rs = MySQL.getResult("SELECT * FROM MlgRush WHERE UUID = '"+UUID+"'");
			
			if(rs.next()) {
				return rs.getInt("GamePlayed");
			} else 
				return 0;
		} catch (SQLException e) {
			return 0;
		}
	}
	
	/**
	 * Tests only whether a row exists for the UUID; an SQLException counts as not existing.
	 */
	public static boolean isPlayerExists(String UUID) {
		try {
			
			ResultSet rs = MySQL.getResult("SELECT Wins FROM MlgRush WHERE UUID = '"+UUID+"'");
			if(rs.next()) {
				return true;
			} else
				return false;
		} catch (SQLException e) {
			return false;
		}
	}
	
	/**
	 * Maps a UUID to its 1-based position by wins; playerByRank is the inverse. Only setupRanks
	 * fills them.
	 */
	private static HashMap<String, Integer> rankByPlayer = new HashMap<>();
	private static HashMap<Integer, String> playerByRank = new HashMap<>();
	
	
	private static void setupRanks() {
		try {
			rankByPlayer.clear();
			playerByRank.clear();
			// Rows are sorted by Wins descending, so the player with the most wins gets rank 1.
			// Ties get consecutive ranks in the order the database returns them.
			ResultSet rs = MySQL.getResult("SELECT * FROM MlgRush ORDER BY Wins DESC");
            while (rs.next()) {
                String uuid = rs.getString("UUID");
                // getRow is 1-based, so the third row read becomes rank 3.
                int rank = rs.getRow();
                rankByPlayer.put(uuid, rank);
                playerByRank.put(rank, uuid);
            }
		} catch (NullPointerException | SQLException e) {
			e.printStackTrace();
		}
     
       
    }

	public static boolean isRankExists(int rank) {
		if(playerByRank.containsKey(rank))
			return true;
		else
			return false;
	}
	
	/**
	 * Unboxes the map value, so a UUID without a rank throws NullPointerException; the stats
	 * command catches it to show an unknown rank.
	 */
	public static int getRanking(String UUID) {
        return rankByPlayer.get(UUID);
    }
	
	public static String getUUIDByRank(int rank) {
		return playerByRank.get(rank);
	}
	
	//PARSE UUID to NAME
	public static String getName(String uuid) {
	    // Appends the UUID to the lookup base and returns the "name" field of the JSON reply. Any
	    // failure prints the stack trace and returns null.
	    try {
	        // The system property MlgRush.nameLookup may point the lookup at another address.
	        URL api = new URL(System.getProperty("MlgRush.nameLookup", "https://mcapi.ca/name/uuid/") + uuid);
	        try (BufferedReader reader = new BufferedReader(new InputStreamReader(api.openStream()))) {
	            JSONParser parser = new JSONParser();
	            JSONObject jsonobj = (JSONObject)parser.parse(reader);
	            return (String)jsonobj.get("name");
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	        return null;
	    }
	}

	
	//PARSE NAME TO UUID
	public static String getUUID(String name) {
			   
		// Bukkit returns an OfflinePlayer even for a name it has never seen, so this always yields
		// some UUID; callers check isPlayerExists to tell whether the player is known.
		OfflinePlayer player = Bukkit.getOfflinePlayer(name);
			    
	    return player.getUniqueId().toString();
	    }
}
