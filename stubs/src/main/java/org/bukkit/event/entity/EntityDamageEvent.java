// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	private final DamageCause cause;
	private double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() { return cause; }
	public double getDamage() { return damage; }
	public void setDamage(double damage) { this.damage = damage; }

	public enum DamageCause {
		FALL, ENTITY_ATTACK
	}
}
