// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class CreatureSpawnEvent extends Event {
	private final SpawnReason reason;

	public CreatureSpawnEvent(Entity spawnee, SpawnReason reason) { this.reason = reason; }

	public SpawnReason getSpawnReason() { return reason; }

	public enum SpawnReason {
		NATURAL, CUSTOM
	}
}
