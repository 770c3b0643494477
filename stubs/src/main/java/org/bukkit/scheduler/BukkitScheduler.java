// Stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	List<BukkitRunnable> tasks = new ArrayList<>();

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		new BukkitRunnable() {
			public void run() { task.run(); cancel(); }
		}.runTaskTimer(plugin, delay, 0);
	}
	/**
	 * Bukkit has no such method. Each tick runs the tasks whose countdown reaches zero.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (BukkitRunnable task : new ArrayList<>(tasks)) {
				if (--task.due == 0) {
					task.run();
					task.due = task.period;
				}
			}
			tasks.removeIf(task -> task.cancelled);
		}
	}
}
