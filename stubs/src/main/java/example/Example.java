// Example for the stand-in host (stubs/): runs the plug-in jar given as argument in a server
// folder, the working directory, and prints what the players receive.
package example;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class Example {
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File(args[0]));
		World world = server.world;

		// An op sets the lobby and both team spawns, then leaves.
		Player admin = server.join("Admin");
		admin.setOp(true);
		admin.move(new Location(world, 0, 100, 0));
		admin.chat("/set setLobby");
		admin.move(new Location(world, 20, 100, 0));
		admin.chat("/set setSpawn Blau");
		admin.move(new Location(world, -20, 100, 0));
		admin.chat("/set setSpawn Rot");
		server.quit(admin);

		// Two players join; the second starts the countdown, and at 0 the round starts.
		Player alice = server.join("Alice");
		Player bob = server.join("Bob");
		System.out.println("In the lobby: Alice at " + alice.getLocation() + ", Bob at " + bob.getLocation());
		server.tick(16 * 20);
		for (Player player : Arrays.asList(alice, bob)) {
			System.out.println(player.getName() + " stands at " + player.getLocation() + " with " + Arrays.asList(player.getInventory().getContents()).subList(0, 3));
		}
		server.stop();
	}
}
