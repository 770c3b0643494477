// Stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.entity.HumanEntity;

public class Inventory {
	private ItemStack[] items;
	private String name;
	private List<HumanEntity> viewers = new ArrayList<>();

	public Inventory(int size, String name) { items = new ItemStack[size]; this.name = name; }
	public int getSize() { return items.length; }
	public String getName() { return name; }
	/**
	 * Nothing adds viewers here, unlike Bukkit, which tracks open views.
	 */
	public List<HumanEntity> getViewers() { return viewers; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public void clear() { Arrays.fill(items, null); }
	public int firstEmpty() { return Arrays.asList(items).indexOf(null); }
}
