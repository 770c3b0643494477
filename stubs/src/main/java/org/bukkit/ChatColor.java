// Stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_RED('4'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BOLD('l');

	private char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "§" + code; }
}
