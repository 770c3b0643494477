// Stand-in.
package org.bukkit.command;

public interface CommandSender {
	default void sendMessage(String message) { System.out.println(message); }
	/**
	 * Grants everything by default, while Bukkit leaves permissions to each sender.
	 */
	default boolean hasPermission(String permission) { return true; }
}
