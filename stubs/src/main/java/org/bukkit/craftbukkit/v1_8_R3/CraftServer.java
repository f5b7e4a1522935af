// Stand-in host (stubs/): a plain server that loads one plug-in from its plugin.yml and carries it;
// not a rebuilt Minecraft server. Its folder is the working directory, as for a real server.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.json.simple.JSONObject;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	public final World world = new World("world");
	public final List<Player> players = new ArrayList<>();
	public final BukkitScheduler scheduler = new BukkitScheduler();
	public final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final File userCacheFile = new File("usercache.yml");
	private final YamlConfiguration userCache = YamlConfiguration.loadConfiguration(userCacheFile);
	private final HttpServer nameService;
	private final JavaPlugin plugin;
	private boolean running = true;

	/**
	 * Starts the server with the plug-in in the given jar or class folder and enables it. Each
	 * start loads the plug-in's classes afresh, as a new server process does.
	 */
	@SuppressWarnings("unchecked")
	public CraftServer(File pluginPath) throws Exception {
		Bukkit.setServer(this);
		nameService = startNameService();
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toURI().toURL()}, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					try {
						return loaded != null ? loaded : findClass(name);
					} catch (ClassNotFoundException e) {
						return super.loadClass(name, resolve);
					}
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		((Map<String, Object>) description.get("commands")).keySet().forEach(name -> commands.put(name, new PluginCommand()));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		System.out.println("[Server] Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	/**
	 * The web name lookup, on loopback: /name/uuid/<uuid> answers {"name": ...} for each player
	 * this server has seen. The plug-in's lookup setting is pointed at it.
	 */
	private HttpServer startNameService() throws IOException {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/name/uuid/", exchange -> {
			String name = userCache.getString(exchange.getRequestURI().getPath().substring("/name/uuid/".length()));
			byte[] body = JSONObject.toJSONString(Collections.singletonMap("name", name)).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(name == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		System.setProperty("MlgRush.nameLookup", "http://127.0.0.1:" + http.getAddress().getPort() + "/name/uuid/");
		return http;
	}

	public PluginCommand getCommand(String name) { return commands.get(name); }
	public boolean isRunning() { return running; }

	/** Host part: a player joins; the name is remembered in usercache.yml. */
	public Player join(String name) {
		Player player = new CraftPlayer(name, Bukkit.getOfflinePlayer(name).getUniqueId(), world.getSpawnLocation());
		players.add(player);
		userCache.set(player.getUniqueId().toString(), name);
		try {
			userCache.save(userCacheFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Bukkit.broadcastMessage(pluginManager.callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game.")).getJoinMessage());
		return player;
	}

	/** Host part: a player leaves, or is kicked. */
	public void quit(Player player) {
		String message = pluginManager.callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game.")).getQuitMessage();
		players.remove(player);
		Bukkit.broadcastMessage(message);
	}

	/** Runs a command line typed by a player, without its "/". */
	public void dispatch(Player sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) sender.sendMessage("Unknown command.");
		else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Host part: time goes on by the given number of ticks, 20 a second. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks && running; i++) scheduler.tick();
	}

	public void stop() {
		if (!running) return;
		running = false;
		System.out.println("[Server] Stopping");
		plugin.onDisable();
		scheduler.cancelAllTasks();
		nameService.stop(0);
		players.clear();
	}
}
