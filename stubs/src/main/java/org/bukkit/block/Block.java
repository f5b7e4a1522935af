// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.block;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Unlike CraftBukkit's blocks, two Blocks at one position are not equal here, because equals is
 * not overridden.
 */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return world.blocks.getOrDefault(key(), Material.AIR); }
	public void setType(Material type) { world.blocks.put(key(), type); }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Block getRelative(BlockFace face) { return new Block(world, x + face.modX, y, z + face.modZ); }

	private List<Integer> key() { return Arrays.asList(x, y, z); }
}
