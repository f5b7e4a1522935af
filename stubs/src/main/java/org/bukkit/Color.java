// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit;

public class Color {
	public static final Color RED = new Color(0xFF0000);
	public static final Color BLUE = new Color(0x0000FF);
	private final int rgb;

	private Color(int rgb) { this.rgb = rgb; }

	public int asRGB() { return rgb; }
}
