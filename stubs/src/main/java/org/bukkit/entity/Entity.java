// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.entity;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	protected Location location;
	protected boolean teleported;
	private String customName;

	public Entity(Location location) { this.location = location; }

	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean visible) {}
	/**
	 * Velocity is ignored in this stub, while Bukkit pushes the entity.
	 */
	public void setVelocity(Vector velocity) {}

	public boolean teleport(Location location) {
		this.location = Objects.requireNonNull(location, "location");
		teleported = true;
		return true;
	}
}
