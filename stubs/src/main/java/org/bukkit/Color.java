// Stand-in.
package org.bukkit;

/**
 * This is an enum here, while Bukkit's Color is an RGB class.
 */
public enum Color { ORANGE }
