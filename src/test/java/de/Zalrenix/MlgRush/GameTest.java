/*
 * Plays the plug-in end to end on the server from ServerTest. Players join, the lobby countdown
 * runs on server ticks, and a round starts with team spawns and kits. The tests check chat lines,
 * positions, inventories, blocks, coins and /stats against what the plug-in sends and stores. Most
 * tests begin with setUpMap or startGame, so each runs on a freshly set map, and 20 ticks count as
 * one second of the countdown.
 */
package de.Zalrenix.MlgRush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Joining, the lobby, the round and its rules, as two players play it. */
class GameTest extends ServerTest {

	@Test
	void joinGreetsAndSetsUpTheLobbyAndTheDefaultLayout() {
		setUpMap();
		alice = server.join("Alice");
		assertTrue(alice.received.contains(PR + "§7Der Spieler §aAlice §7ist dem Spiel beigetreten!"));
		// The lobby that setUpMap stored at (0, 100, 0).
		assertEquals(at(0, 100, 0), alice.getLocation());
		assertEquals("§8» §bInventar", alice.getInventory().getItem(1).getItemMeta().getDisplayName());
		assertEquals("§8» §cVerlassen", alice.getInventory().getItem(8).getItemMeta().getDisplayName());
		// The grey prefix marks a player with no team yet.
		assertEquals("§7", alice.getScoreboard().getEntryTeam("Alice").getPrefix());
		List<?> content = (List<?>) YamlConfiguration.loadConfiguration(new File("plugins/MlgRush/Content.yml")).get("Content");
		assertEquals(Material.STICK, ((ItemStack) content.get(0)).getType());
		// The layout stored under Alice's UUID equals the default from Content.yml, so a first
		// join copies the default.
		assertEquals(content, YamlConfiguration.loadConfiguration(new File("plugins/MlgRush/Inventar.yml")).get(alice.getUniqueId().toString()));
		alice.chat("/stats Alice");
		// A row with zero kills exists right after the join.
		assertTrue(alice.received.contains(PR + "§7Kills: §a0"));
	}

	@Test
	void theSecondPlayerStartsTheCountdownAndAtZeroTheRoundStarts() {
		setUpMap();
		alice = server.join("Alice");
		server.tick(40);
		// With one player the countdown holds at 15, even after 40 ticks.
		assertEquals(15, alice.getLevel());
		bob = server.join("Bob");
		server.tick(20);
		// Once Bob is in, the level drops by one for every 20 ticks.
		assertEquals(14, alice.getLevel());
		server.tick(14 * 20);
		assertEquals(0, bob.getLevel());
		// After 15 seconds the round starts: the first joiner stands on Blau's spawn and the
		// second on Rot's.
		assertEquals(at(20, 100, 0), alice.getLocation());
		assertEquals(at(-20, 100, 0), bob.getLocation());
		assertEquals(Material.SANDSTONE, bob.getInventory().getItem(2).getType());
		assertEquals("§9", bob.getScoreboard().getEntryTeam("Alice").getPrefix());
		assertEquals("§c", alice.getScoreboard().getEntryTeam("Bob").getPrefix());
		server.tick(20);
		// One more second passes before the action bar shows both names with their wins, Alice
		// first.
		assertEquals("[actionbar] §eAlice 0 §8┃ §e0 Bob", last(alice));
	}

	@Test
	void theArmourStandsChooseTheTeamUntilItIsFullAndKeepTheirArmour() {
		setUpMap();
		Player admin = op("Admin");
		admin.chat("/set setArmorstand Rot");
		server.quit(admin);
		ArmorStand red = (ArmorStand) server.world.entities.get(0);
		alice = server.join("Alice");
		bob = server.join("Bob");
		// Each team takes one player, so Bob's click on the same stand is refused.
		alice.rightClick(red);
		bob.rightClick(red);
		assertTrue(bob.received.contains(PR + "§7Das Team §cRot §7ist voll."));
		// The stand still wears its chestplate after both clicks.
		assertNotNull(red.getChestplate());
		server.tick(15 * 20);
		// The choice at the stand overrides join order, so Alice, the first joiner, ends on Rot's
		// spawn.
		assertEquals(at(-20, 100, 0), alice.getLocation());
		assertEquals(at(20, 100, 0), bob.getLocation());
	}

	@Test
	void theEditorSavesAReorderedLayoutAsTheKitOfLaterRounds() throws Exception {
		setUpMap();
		alice = server.join("Alice");
		alice.getInventory().setHeldItemSlot(1);
		alice.rightClick();
		Inventory editor = alice.getOpenInventory();
		assertEquals("§8» §bInventar", editor.getTitle());
		// The first click takes the stick from slot 0 and the second puts it into slot 5.
		alice.click(editor, 0);
		alice.click(editor, 5);
		alice.closeInventory();
		assertEquals(PR + "§7Das Inventar wurde §bgespeichert§7!", last(alice));
		// restart keeps the plugins folder, so the layout has to come back from Inventar.yml.
		restart();
		alice = server.join("Alice");
		bob = server.join("Bob");
		server.tick(15 * 20);
		assertNull(alice.getInventory().getItem(0));
		assertEquals(Material.STICK, alice.getInventory().getItem(5).getType());
		// Bob never edited his layout and keeps the default, with the stick in slot 0.
		assertEquals(Material.STICK, bob.getInventory().getItem(0).getType());
	}

	@Test
	void theEditorRefusesChangedItemsAndTheMagmaCreamKicks() {
		setUpMap();
		alice = server.join("Alice");
		alice.getInventory().setHeldItemSlot(1);
		alice.rightClick();
		// A single click takes the stick without putting it back, so the editor closes with an
		// item missing.
		alice.click(alice.getOpenInventory(), 0);
		alice.closeInventory();
		assertEquals(PR + "§cEin Fehler ist aufgetreten!", last(alice));
		alice.rightClick();
		// The refused layout was not stored, and the stick is back in slot 0.
		assertEquals(Material.STICK, alice.getOpenInventory().getItem(0).getType());
		alice.closeInventory();
		alice.getInventory().setHeldItemSlot(8);
		alice.rightClick();
		// Right-clicking the item in slot 8 disconnects the player.
		assertFalse(alice.isOnline());
	}

	@Test
	void sandstoneMayBePlacedBelowTheLimitAndBrokenAgainOtherBlocksNot() {
		startGame();
		alice.getInventory().setHeldItemSlot(2);
		alice.place(at(20, 99, 1));
		alice.place(at(20, 100, 1));
		assertEquals(Material.SANDSTONE, block(20, 99, 1));
		// The place at y 100, the spawn height, is refused and leaves air.
		assertEquals(Material.AIR, block(20, 100, 1));
		alice.breakBlock(at(20, 99, 1));
		assertEquals(Material.AIR, block(20, 99, 1));
		server.world.getBlockAt(20, 98, 1).setType(Material.STONE);
		alice.breakBlock(at(20, 98, 1));
		// Stone set by the world, not placed in the round, stays when broken.
		assertEquals(Material.STONE, block(20, 98, 1));
	}

	@Test
	void breakingTheEnemyBedWinsTheRoundButTheOwnBedIsRefused() {
		startGame();
		alice.getInventory().setHeldItemSlot(2);
		alice.place(at(20, 99, 1));
		alice.breakBlock(at(25, 100, 0));
		// Blau's bed at (25, 100, 0) belongs to Alice's own team.
		assertEquals(PR + "§cDu kannst dein Bett nicht abbauen!", last(alice));
		alice.move(at(-10, 100, 0));
		// The broken block lies one step along z from where setUpMap placed Rot's bed.
		alice.breakBlock(at(-25, 100, 1));
		assertTrue(bob.received.contains(PR + "§7Der Spieler §9Alice §7hat die Runde gewonnen! §61 Wins!"));
		assertTrue(alice.received.contains(PR + "§a+ §610 Coins"));
		assertEquals(10, coins(alice));
		// The win clears the sandstone placed during the round and sends the players back to their
		// spawns.
		assertEquals(Material.AIR, block(20, 99, 1));
		assertEquals(at(20, 100, 0), alice.getLocation());
		bob.move(at(-19, 100, 0));
		// Until the next start, a move is undone and Bob stays on his spawn.
		assertEquals(at(-20, 100, 0), bob.getLocation());
		server.tick(100);
		// The GO title comes 100 ticks (five seconds) after the win, and after it moves are
		// allowed again.
		assertTrue(bob.received.contains("[title] §aGO"));
		bob.move(at(-19, 100, 0));
		assertEquals(at(-19, 100, 0), bob.getLocation());
		alice.chat("/stats");
		assertTrue(alice.received.contains(PR + "§7Wins:§a 1"));
		assertTrue(alice.received.contains(PR + "§7Gespielte Spiele: §a1"));
	}

	@Test
	void fallingBelowFiftyAfterAHitGivesTheHitterTheKill() {
		startGame();
		alice.damage(1, bob);
		alice.move(at(20, 40, 0));
		alice.move(at(20, 39, 0));
		// The fall after Bob's hit counts as Bob's kill.
		assertTrue(bob.received.contains(PR + "§7Der Spieler §9Alice §7wurde von §cBob§7getötet!"));
		assertTrue(bob.received.contains(PR + "§a+ §65 Coins"));
		assertEquals(5, coins(bob));
		assertEquals(at(20, 100, 0), alice.getLocation());
		// The dead player is back on the spawn with the kit.
		assertEquals(Material.STICK, alice.getInventory().getItem(0).getType());
		alice.chat("/stats");
		assertTrue(alice.received.contains(PR + "§7Deaths: §a1"));
		bob.chat("/stats");
		assertTrue(bob.received.contains(PR + "§7Kills: §a1"));
	}

	@Test
	void aQuitInTheLobbyStopsAndResetsTheCountdownAndTheNextPlayerPlaysTheOneWhoStayed() {
		setUpMap();
		alice = server.join("Alice");
		bob = server.join("Bob");
		server.tick(5 * 20);
		server.quit(alice);
		// The leave message has a second space after the closing colour code.
		assertTrue(bob.received.contains(PR + "§7Der Spieler §aAlice §7 hat das Spiel verlassen!"));
		server.tick(15 * 20);
		// Bob's level stays at 10, where the countdown stood when Alice left, so it stopped rather
		// than ran on.
		assertEquals(10, bob.getLevel());
		Player carol = server.join("Carol");
		// A new second player starts it again from 15.
		assertEquals(15, carol.getLevel());
		// Sixteen seconds are 15 for the countdown and one for the first action bar; Bob, who
		// waited, is named first.
		server.tick(16 * 20);
		assertEquals("[actionbar] §eBob 0 §8┃ §e0 Carol", last(carol));
	}

	@Test
	void aQuitDuringTheGameRestartsTheServer() {
		startGame();
		server.quit(bob);
		assertTrue(alice.received.contains(PR + "§cDer Server startet gleich neu!"));
		server.tick(39);
		assertTrue(server.isRunning());
		// The server stops exactly 40 ticks after the quit and not a tick earlier.
		server.tick(1);
		assertFalse(server.isRunning());
	}

	@Test
	void theLobbyProtectsPlayersTheirItemsAndTheWorld() {
		setUpMap();
		alice = server.join("Alice");
		alice.getInventory().setHeldItemSlot(1);
		alice.damage(5, null);
		alice.starve();
		alice.drop();
		alice.click(alice.getInventory(), 1);
		assertEquals(20, alice.getHealth());
		assertEquals(20, alice.getFoodLevel());
		// Clicks and drops in the lobby leave the chest in slot 1.
		assertEquals(Material.CHEST, alice.getInventory().getItem(1).getType());
		alice.move(at(0, 40, 0));
		alice.move(at(0, 39, 0));
		// Falling this low in the lobby puts the player back on the lobby spawn.
		assertEquals(at(0, 100, 0), alice.getLocation());
		server.world.setStorm(true);
		// The weather change is cancelled.
		assertFalse(server.world.hasStorm());
		// A natural creature spawn is cancelled, so spawn gives null.
		assertNull(server.world.spawn(at(0, 100, 0), EntityType.ZOMBIE, CreatureSpawnEvent.SpawnReason.NATURAL));
		Player owner = op("Owner");
		owner.chat("/build");
		owner.getInventory().setItem(0, new ItemStack(Material.STONE, 1));
		owner.click(owner.getInventory(), 0);
		// In build mode an inventory click goes through, and the stone leaves slot 0.
		assertNull(owner.getInventory().getItem(0));
	}

	@Test
	void inTheGameAFallHurtsLittleAndTheInventoryMayBeSorted() {
		startGame();
		alice.damage(5, null);
		// Damage of 5 leaves 19.9 of 20 health, so during a round the damage is cut to 0.1.
		assertEquals(19.9, alice.getHealth(), 1e-9);
		alice.click(alice.getInventory(), 0);
		// Unlike in the lobby, a click during a round may move items.
		assertNull(alice.getInventory().getItem(0));
	}

	@Test
	void chatShowsTheNameInTheTeamColour() {
		startGame();
		alice.chat("hallo");
		assertEquals("§8┃ §9Alice §8➟ §fhallo", last(bob));
		bob.chat("hi");
		assertEquals("§8┃ §cBob §8➟ §fhi", last(alice));
		Player guest = server.join("Guest");
		guest.chat("na");
		// A player who joins during a round has no team and chats in grey.
		assertEquals("§8┃ §7Guest §8➟ §fna", last(alice));
	}
}
