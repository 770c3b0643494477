// Stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	/**
	 * There is no multiple-of-9 size check here, unlike Bukkit, which throws.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
}
