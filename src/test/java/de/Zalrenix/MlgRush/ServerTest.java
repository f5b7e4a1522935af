package de.Zalrenix.MlgRush;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs the plug-in as the stand-in host loads it, in the server folder target/server, against the
 * MariaDB database that the README names. Each test starts on an empty folder and table.
 */
abstract class ServerTest {
	static final String PR = "§8┃ §cMlgRush §8» §7";
	CraftServer server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		delete(new File("plugins"));
		delete(new File("usercache.yml"));
		try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/mlgrush", "mlgrush", "mlgrush")) {
			db.createStatement().execute("DROP TABLE IF EXISTS MlgRush");
		}
		restart();
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	void restart() throws Exception {
		if (server != null) server.stop();
		server = new CraftServer(new File(System.getProperty("basedir"), "target/classes"));
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) for (File child : children) delete(child);
		file.delete();
	}

	Location at(double x, double y, double z) {
		return new Location(server.world, x, y, z);
	}

	Material block(int x, int y, int z) {
		return server.world.getBlockAt(x, y, z).getType();
	}

	Player op(String name) {
		Player player = server.join(name);
		player.setOp(true);
		return player;
	}

	static String last(Player player) {
		return player.received.get(player.received.size() - 1);
	}

	static int coins(Player player) {
		return YamlConfiguration.loadConfiguration(new File("plugins/CoinAPI/coins.yml")).getInt(player.getUniqueId().toString());
	}

	/** An op sets the lobby at y 100, the spawns 20 to either side and the beds 5 further out, then leaves. */
	void setUpMap() {
		Player admin = op("Admin");
		admin.move(at(0, 100, 0));
		admin.chat("/set setLobby");
		admin.move(at(20, 100, 0));
		admin.chat("/set setSpawn Blau");
		admin.move(at(-20, 100, 0));
		admin.chat("/set setSpawn Rot");
		admin.chat("/build");
		admin.chat("/set setBed Blau");
		admin.place(at(25, 100, 0));
		admin.chat("/set setBed Rot");
		admin.getInventory().setHeldItemSlot(1);
		admin.place(at(-25, 100, 0));
		server.quit(admin);
	}

	/** After the countdown Alice plays Blau and Bob Rot. */
	void startGame() {
		setUpMap();
		alice = server.join("Alice");
		bob = server.join("Bob");
		server.tick(15 * 20);
	}
}
