// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public interface HumanEntity {
	World getWorld();
	Location getLocation();
}
