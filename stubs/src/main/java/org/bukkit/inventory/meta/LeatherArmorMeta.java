// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	public LeatherArmorMeta() {}

	public LeatherArmorMeta(Map<String, Object> data) { super(data); }

	public void setColor(Color color) { put("color", color.asRGB()); }
}
