// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.configuration.serialization;

import java.util.Map;

/** Saved with its class name under "=="; read back through a constructor taking that map. */
public interface ConfigurationSerializable {
	Map<String, Object> serialize();
}
