// Stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	private HumanEntity who;
	private Inventory inventory;
	private int slot;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot) { this.who = who; this.inventory = inventory; this.slot = slot; }
	public HumanEntity getWhoClicked() { return who; }
	public Inventory getInventory() { return inventory; }
	/**
	 * Indexes the given inventory directly, while Bukkit reads a raw slot through the view.
	 */
	public ItemStack getCurrentItem() { return inventory.getItem(slot); }
	public void setCurrentItem(ItemStack item) { inventory.setItem(slot, item); }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
