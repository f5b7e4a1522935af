/*
 * Checks the first start and the setup commands on the server from ServerTest. It covers what the
 * start writes to disk and to the database, and how /set stores the lobby, spawns and beds in
 * Warps.yml and places armour stands. It also covers how /build moves a player into creative and
 * back, and how /stats answers by name or by rank. Wrong teams, wrong command forms, missing
 * rights and unknown names are each checked for their message.
 */
package de.Zalrenix.MlgRush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The start, and what the owner and players do with /set, /build and /stats. */
class SetupTest extends ServerTest {

	/**
	 * Loaded from disk on every call, so a test sees only what the plug-in has saved.
	 */
	static YamlConfiguration warps() {
		return YamlConfiguration.loadConfiguration(new File("plugins/MlgRush/Warps.yml"));
	}

	@Test
	void startWritesTheSettingsAndWarpsAndCreatesTheTable() {
		assertTrue(new File("plugins/MlgRush/MySQL.yml").exists());
		assertTrue(new File("plugins/MlgRush/Warps.yml").exists());
		Player guest = server.join("Guest");
		guest.chat("/stats");
		// Zero games for a fresh player shows the stats table already answers.
		assertTrue(guest.received.contains(PR + "§7Gespielte Spiele: §a0"));
	}

	@Test
	void setStoresLobbySpawnsAndBeds() {
		setUpMap();
		// Each point is stored as a Location under the MlgRush section and compared by world and
		// coordinates.
		assertEquals(at(0, 100, 0), warps().get("MlgRush.Lobby"));
		assertEquals(at(20, 100, 0), warps().get("MlgRush.Map.Blau.Spawn"));
		assertEquals(at(-20, 100, 0), warps().get("MlgRush.Map.Rot.Spawn"));
		assertEquals(at(25, 100, 0), warps().get("MlgRush.Map.Blau.Bed"));
		assertEquals(at(-25, 100, 0), warps().get("MlgRush.Map.Rot.Bed"));
	}

	@Test
	void setRefusesWrongTeamsWrongFormsAndPlayersWithoutRights() {
		Player admin = op("Admin");
		// Team names must match case: lower-case blau is refused.
		admin.chat("/set setSpawn blau");
		assertTrue(admin.received.contains(PR + "§cEs gibt nur die Teams Blau und Rot."));
		admin.chat("/set setSpawn");
		// setSpawn without a team gets the hint to /set help.
		assertTrue(admin.received.contains(PR + "§7Verwende §e/set help"));
		admin.chat("/set help");
		assertTrue(admin.received.contains(PR + "§e/set setArmorstand <Team>"));
		Player guest = server.join("Guest");
		guest.chat("/set setLobby");
		assertTrue(guest.received.contains(PR + "§cKeine Rechte"));
		// None of the refused commands wrote the MlgRush section.
		assertNull(warps().get("MlgRush"));
	}

	@Test
	void setArmorstandPlacesATeamColouredStand() {
		op("Admin").chat("/set setArmorstand Rot");
		// No map is set up here, so the stand is the world's only entity.
		ArmorStand stand = (ArmorStand) server.world.entities.get(0);
		assertEquals("§cRot", stand.getCustomName());
		// The chestplate is dyed 0xFF0000, the RGB value of Color.RED.
		assertEquals(0xFF0000, stand.getChestplate().getItemMeta().serialize().get("color"));
	}

	@Test
	void buildModeKeepsTheInventoryAsideAndLetsTheOwnerBuild() {
		setUpMap();
		Player owner = op("Owner");
		// The lobby items, compared again after leaving build mode.
		ItemStack[] lobbyItems = owner.getInventory().getContents();
		owner.chat("/build");
		assertEquals(GameMode.CREATIVE, owner.getGameMode());
		// Build mode clears the inventory, and the lobby chest in slot 1 is gone.
		assertNull(owner.getInventory().getItem(1));
		server.world.getBlockAt(3, 99, 3).setType(Material.STONE);
		owner.breakBlock(at(3, 99, 3));
		// Unlike in a round, a block set by the world can be broken here.
		assertEquals(Material.AIR, block(3, 99, 3));
		owner.chat("/build");
		assertEquals(GameMode.SURVIVAL, owner.getGameMode());
		// Leaving build mode brings back the same items in the same slots.
		assertEquals(Arrays.asList(lobbyItems), Arrays.asList(owner.getInventory().getContents()));
	}

	@Test
	void buildModeForAnotherPlayerAndForNamesNotOnline() {
		Player admin = op("Admin");
		Player bob = server.join("Bob");
		admin.chat("/build Ghost");
		// A name that is not online gets an error and changes nobody.
		assertTrue(admin.received.contains(PR + "§cDieser Spieler ist leider nicht online."));
		admin.chat("/build Bob");
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		admin.chat("/build Bob");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		// A second /build for the same player takes them out again, and the target is told.
		assertTrue(bob.received.contains(PR + "§7Du hast den §cBuildmodus§7 verlassen."));
		bob.chat("/build");
		// Without op rights even /build for oneself is refused; this message ends in "!", unlike
		// the one from /set.
		assertTrue(bob.received.contains(PR + "§cKeine Rechte!"));
	}

	@Test
	void statsAnswersForOneselfAndRefusesUnknownNamesFreeRanksAndBadNumbers() {
		Player guest = server.join("Guest");
		guest.chat("/stats");
		assertTrue(guest.received.contains(PR + "§7Stats von Guest"));
		// A player with no games has no rank and reads Unbekannt.
		assertTrue(guest.received.contains(PR + "§7Rank: §aUnbekannt"));
		guest.chat("/stats Nobody");
		assertTrue(guest.received.contains(PR + "§cDieser Spieler wurde nicht gefunden!"));
		guest.chat("/stats #1");
		// With an empty table, #1 has no holder yet.
		assertTrue(guest.received.contains(PR + "§cDieser Platz wurde noch nicht belegt!"));
		guest.chat("/stats #eins");
		// Text after # that is not a number.
		assertTrue(guest.received.contains(PR + "§cBitte gebe eine gültige Nummer an!"));
	}

	@Test
	void statsOfARankAfterARestartIsHeadedWithThePlayersName() throws Exception {
		startGame();
		// Alice breaks Rot's bed right after the start and wins one round.
		alice.breakBlock(at(-25, 100, 0));
		// Alice is offline after the restart, so her name for #1 has to come from stored data.
		restart();
		Player guest = server.join("Guest");
		guest.chat("/stats #1");
		assertTrue(guest.received.contains(PR + "§7Stats von Alice"));
		assertTrue(guest.received.contains(PR + "§7Wins:§a 1"));
		guest.chat("/stats Alice");
		assertTrue(guest.received.contains(PR + "§7Rank: §a#1"));
	}
}
