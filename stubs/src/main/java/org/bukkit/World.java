// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

/** The stand-in host's one world: block types by position, and entities. */
public class World {
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	private final String name;
	private boolean storm;

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	public Location getSpawnLocation() { return new Location(this, 0, 100, 0); }
	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
	public boolean hasStorm() { return storm; }

	public void setStorm(boolean storm) {
		if (!Bukkit.getPluginManager().callEvent(new WeatherChangeEvent(this, storm)).isCancelled()) this.storm = storm;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(location, type, CreatureSpawnEvent.SpawnReason.CUSTOM);
	}

	/** Host part: a creature appears, for a reason such as a natural spawn. Null when cancelled. */
	public Entity spawn(Location location, EntityType type, CreatureSpawnEvent.SpawnReason reason) {
		Entity entity = type == EntityType.ARMOR_STAND ? new ArmorStand(location) : new Entity(location);
		if (Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(entity, reason)).isCancelled()) return null;
		entities.add(entity);
		return entity;
	}
}
