// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.util;

/** The stand-in host has no physics, so a velocity has no effect. */
public class Vector {
	public Vector(double x, double y, double z) {}
}
