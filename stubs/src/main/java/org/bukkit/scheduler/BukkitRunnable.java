// Stand-in.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	long due, period;
	boolean cancelled;

	/**
	 * Bukkit throws here if the task was never scheduled.
	 */
	public void cancel() { cancelled = true; }
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		due = delay;
		this.period = period;
		Bukkit.getScheduler().tasks.add(this);
	}
}
