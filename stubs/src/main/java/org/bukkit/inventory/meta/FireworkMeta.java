// Stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.FireworkEffect;

public class FireworkMeta {
	private List<FireworkEffect> effects = new ArrayList<>();
	private int power;

	public void addEffect(FireworkEffect effect) { effects.add(effect); }
	/**
	 * Accepts negative values, which Bukkit rejects.
	 */
	public void setPower(int power) { this.power = power; }
	public String toString() { return effects + ", power " + power; }
}
