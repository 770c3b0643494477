// Stand-in.
package org.bukkit;

public class FireworkEffect {
	public enum Type { BURST }

	private boolean trail;
	private Type type;
	private Color color;

	public static FireworkEffect builder() { return new FireworkEffect(); }
	/**
	 * Ignores flicker, which Bukkit keeps on the effect.
	 */
	public FireworkEffect flicker(boolean flicker) { return this; }
	public FireworkEffect trail(boolean trail) { this.trail = trail; return this; }
	public FireworkEffect with(Type type) { this.type = type; return this; }
	public FireworkEffect withColor(Color color) { this.color = color; return this; }
	public FireworkEffect build() { return this; }
	public String toString() { return type + " " + color + (trail ? " trail" : ""); }
}
