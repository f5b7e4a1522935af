// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	private final String name;

	private Enchantment(String name) { this.name = name; }

	public String getName() { return name; }
}
