// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.block.Block;
import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** Immutable here: MlgRush never changes a location in place. */
public class Location implements ConfigurationSerializable {
	/**
	 * Unlike Bukkit's Location, there is no yaw or pitch, so serialize, equals and toString leave
	 * them out.
	 */
	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location(Map<String, Object> map) {
		this(Bukkit.getWorld((String) map.get("world")), (Double) map.get("x"), (Double) map.get("y"), (Double) map.get("z"));
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }

	public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("world", world.getName());
		map.put("x", x);
		map.put("y", y);
		map.put("z", z);
		return map;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Location)) return false;
		Location l = (Location) o;
		return world == l.world && x == l.x && y == l.y && z == l.z;
	}

	@Override
	public int hashCode() { return Objects.hash(x, y, z); }

	@Override
	public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
