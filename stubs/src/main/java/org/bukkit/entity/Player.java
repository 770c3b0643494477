// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements HumanEntity, CommandSender {
	private String name;
	private Inventory inventory = new Inventory(36, "Inventory");
	private Inventory open;
	private int held;
	private boolean op;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public World getWorld() { return new World(); }
	public Location getLocation() { return new Location(); }
	public Inventory getInventory() { return inventory; }
	/**
	 * Falls back to the player's own inventory, while Bukkit returns an InventoryView instead.
	 */
	public Inventory getOpenInventory() { return open != null ? open : inventory; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public void setOp(boolean op) { this.op = op; }
	/**
	 * Only the op flag counts here, unlike Bukkit's permission system.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(held);
		return item != null ? item : new ItemStack(Material.AIR);
	}
	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
		inventory.getViewers().add(this);
	}
	public void closeInventory() {
		getOpenInventory().getViewers().remove(this);
		open = null;
	}
}
