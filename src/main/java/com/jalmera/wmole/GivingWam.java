/*
 * Gives the command sender a named flower-pot item in the last hotbar slot, but only when the
 * sender is a player holding the give.wam permission.
 */
package com.jalmera.wmole;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

class GivingWam implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		Player player = sender instanceof Player ? (Player) sender : null;
		if (command.getName().equalsIgnoreCase("givemedawam")) {
			// Console senders and players without the permission both fall through to the refusal
			// message.
			if (player != null && sender.hasPermission("give.wam")) {	
				ItemStack item = new ItemStack(Material.FLOWER_POT_ITEM);
				ItemMeta im = item.getItemMeta();
				im.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole");
				im.setLore(Arrays.asList(ChatColor.GOLD + "Right click to play Whack a Mole!"));
				item.setItemMeta(im);
			    // Slot 8 is the rightmost hotbar slot, and setItem replaces whatever was there
			    // before.
			    player.getInventory().setItem(8, item);
			    player.sendMessage(ChatColor.GRAY + "You have been given a brand spanking new " + ChatColor.GOLD + ""
			    		+ ChatColor.BOLD + "Whack a Mole" + ChatColor.GRAY + "!");
			}
			else {
				sender.sendMessage(ChatColor.DARK_RED + "I guess this server owner doesn't love you enough to give you permission to use this command.");
			}
			// The command is always reported as handled, so Bukkit never shows the usage text.
			return true;
		}
		return true;
	}

}
