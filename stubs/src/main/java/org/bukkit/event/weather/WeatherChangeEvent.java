// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event {
	private final boolean to;

	public WeatherChangeEvent(World world, boolean to) { this.to = to; }

	public boolean toWeatherState() { return to; }
}
