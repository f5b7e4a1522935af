// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

/** Holds what it has as saved values; an unset value is absent. */
public class ItemMeta implements ConfigurationSerializable, Cloneable {
	private Map<String, Object> data = new LinkedHashMap<>();

	/**
	 * Bukkit's ItemMeta is an interface that plugins get from the server's item factory, so these
	 * public constructors exist only in this stub.
	 */
	public ItemMeta() {}

	public ItemMeta(Map<String, Object> data) { this.data.putAll(data); }

	public String getDisplayName() { return (String) data.get("name"); }
	public void setDisplayName(String name) { put("name", name); }
	public void setLore(List<String> lore) { put("lore", lore); }
	public Spigot spigot() { return new Spigot(); }

	public class Spigot {
		public void setUnbreakable(boolean unbreakable) { put("unbreakable", unbreakable ? true : null); }
	}

	protected void put(String key, Object value) {
		if (value == null) data.remove(key);
		else data.put(key, value);
	}

	@Override
	public Map<String, Object> serialize() { return new LinkedHashMap<>(data); }

	@Override
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.data = serialize();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemMeta && data.equals(((ItemMeta) o).data); }

	@Override
	public int hashCode() { return data.hashCode(); }

	@Override
	public String toString() { return data.toString(); }
}
