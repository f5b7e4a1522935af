// Stand-in for the Bukkit 1.8.8 API (stubs/), with only the members MlgRush calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/** Two stacks are equal when everything they save is equal. */
public class ItemStack implements ConfigurationSerializable {
	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<String, Integer> enchantments = new LinkedHashMap<>();
	private ItemMeta meta;

	public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
		// Unlike Bukkit, which gives no meta for air, this stub makes a meta for every type, so
		// getItemMeta never returns null.
		meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
	}

	@SuppressWarnings("unchecked")
	public ItemStack(Map<String, Object> map) {
		this(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"), ((Integer) map.get("damage")).shortValue());
		enchantments.putAll((Map<String, Integer>) map.get("enchantments"));
		meta = (ItemMeta) map.get("meta");
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public ItemMeta getItemMeta() { return meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		// This stub accepts any meta and always returns true, unlike Bukkit, which returns false
		// for meta that does not fit the type.
		this.meta = meta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment.getName(), level); }

	@Override
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", (int) durability);
		map.put("enchantments", enchantments);
		map.put("meta", meta);
		return map;
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemStack && serialize().equals(((ItemStack) o).serialize()); }

	@Override
	public int hashCode() { return serialize().hashCode(); }

	@Override
	public String toString() { return serialize().toString(); }
}
