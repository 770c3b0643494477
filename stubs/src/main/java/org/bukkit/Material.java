// Stand-in.
package org.bukkit;

public enum Material { AIR, DIRT, FLOWER_POT_ITEM }
