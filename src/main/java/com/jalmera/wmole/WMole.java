/*
 * Runs a whack-a-mole minigame inside a chest window. Players get a flower-pot item on join, on
 * respawn or by command. Right-clicking air with a flower pot opens a 54-slot window, and a
 * repeating task redraws it every 15 ticks with one mole and dirt everywhere else. Clicking the
 * mole raises the player's score in a shared name-keyed map. Closing the window reports that
 * score, resets it and sets off a firework. Each handler recognises the game window only by its
 * title.
 */
package com.jalmera.wmole;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Whack a Mole!
 */
public class WMole extends JavaPlugin implements Listener {

    /**
     * The score is reset to 0 on enable, join and respawn, and after each game. onClick also
     * treats a missing name as 0.
     */
    private HashMap<String, Integer> whacks; // Stores each player's score.

    @Override
    public void onEnable() {
		// The command executor is a separate object that never touches the score map.
		getCommand("givemedawam").setExecutor(new GivingWam());
        whacks = new HashMap<String, Integer>(); // Create the hashmap.
        Bukkit.getServer().getPluginManager().registerEvents(this, this); // Register the events listeners
        // Players who are already online when the plugin loads get a score entry, because they
        // will never fire a join event.
        for (Player player : Bukkit.getOnlinePlayers()) { // Run through everyone online
            whacks.put(player.getName(), 0); // Create them a spot in the hashmap :D
        }
    }


    @EventHandler // Event listener
    public void onJoin(final PlayerJoinEvent event) { // Called whenever a player joins
        // The one-tick delay runs the setup after this join event's handling returns, not during
        // it.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() { // Schedule

            @Override
            public void run() {
                whacks.put(event.getPlayer().getName(), 0); // Make a new slot in the hashmap for them
                ItemStack item = new ItemStack(Material.FLOWER_POT_ITEM);
				ItemMeta im = item.getItemMeta();
				im.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole");
				im.setLore(Arrays.asList(ChatColor.GOLD + "Right click to play Whack a Mole!"));
				item.setItemMeta(im);
			    event.getPlayer().getInventory().setItem(8, item);
            }
        }, 1l);
    }

    @EventHandler
    public void onDeath(final PlayerRespawnEvent event) {
        // A respawn resets the score and gives the game item back in slot 8, overwriting that
        // slot.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {

            @Override
            public void run() {
                whacks.put(event.getPlayer().getName(), 0); // Make a new slot in the hashmap for them
                ItemStack item = new ItemStack(Material.FLOWER_POT_ITEM);
				ItemMeta im = item.getItemMeta();
				im.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole");
				im.setLore(Arrays.asList(ChatColor.GOLD + "Right click to play Whack a Mole!"));
				item.setItemMeta(im);
			    event.getPlayer().getInventory().setItem(8, item);
            }

        }, 1l);
        
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        Player p = (Player) event.getPlayer();
        // Any inventory with this exact title counts as the game, whoever created it.
        if (event.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole")) {
            p.sendMessage(ChatColor.GRAY + "Thanks for playing Whack a Mole, you got " + ChatColor.GOLD + whacks.get(p.getName())
                + ChatColor.GRAY + " points!");
            whacks.put(p.getName(), 0);
            Firework f1 = event.getPlayer().getWorld().spawn(event.getPlayer().getLocation(), Firework.class);
            FireworkMeta fm1 = f1.getFireworkMeta();
            fm1.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BURST).withColor(Color.ORANGE).build());
            // Power 0 gives the shortest flight, so the burst happens close to the player.
            fm1.setPower(0);
            f1.setFireworkMeta(fm1);
        }
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        HumanEntity entity = event.getWhoClicked();
        if (entity instanceof Player) {
            Player player = (Player) entity;
            if (event.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole")) {
                // Every click is cancelled while the game window is open, so neither moles nor
                // dirt can be taken out.
                event.setCancelled(true);
                ItemStack clicked = event.getCurrentItem();
                if (clicked != null) {
                    // The item must have both the "Mole" name and the flower-pot type. The
                    // player's own game item is a flower pot too, but it has a different name.
                    if (clicked.hasItemMeta() && (ChatColor.GOLD + "Mole").equals(clicked.getItemMeta().getDisplayName())
                            && clicked.getType() == Material.FLOWER_POT_ITEM) {
                        // When the name has no entry the score becomes 1, and a score of 2 becomes
                        // 3.
                        whacks.put(player.getName(), whacks.containsKey(player.getName()) ? whacks.get(player.getName()) + 1 : 1);
                        player.sendMessage(ChatColor.GRAY + "You whacked the mole! Score: " + ChatColor.GOLD + whacks.get(player.getName()));
                        // Emptying the slot stops the same mole from being scored twice before the
                        // next redraw.
                        event.setCurrentItem(null);
                        event.setCancelled(true);  
                    } else {
                        if (clicked.getType() == Material.DIRT) {
                            event.setCancelled(true);
                        }
                    }    
                }
            }
        }
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        Action eventAction = event.getAction();
        final Player player = event.getPlayer();
        // Only right-clicking air starts a game; right-clicking a block does nothing here.
        if (eventAction == Action.RIGHT_CLICK_AIR) {
        	// Only the item type is checked, so any flower pot in hand opens a game, not just the
        	// named one.
        	if (player.getItemInHand().getType().equals(Material.FLOWER_POT_ITEM)) {
                // A null holder and 54 slots make a detached six-row chest window with the game
                // title.
                final Inventory invent = Bukkit.createInventory(null, 54, ChatColor.GOLD + "" + ChatColor.BOLD + "Whack a Mole");
                final Random random = new Random();
                final ItemStack dud = new ItemStack(Material.DIRT);
                ItemMeta dm = dud.getItemMeta();
                dm.setDisplayName(ChatColor.DARK_GRAY + "Ground");
                dud.setItemMeta(dm);
                final ItemStack mole = new ItemStack(Material.FLOWER_POT_ITEM);
                ItemMeta mm = mole.getItemMeta();
                mm.setDisplayName(ChatColor.GOLD + "Mole");
                mole.setItemMeta(mm);
                player.openInventory(invent);
                // Each right-click builds its own window, items and timer, so games never share
                // state.
                new BukkitRunnable() {

                    @Override
                    public void run() {
                        // Stop once nobody has the game open anymore.
                        if (invent.getViewers().isEmpty()) {
                            cancel();
                            return;
                        }
                        // The mole's slot is chosen uniformly from 0 to 53.
                        int ran = random.nextInt(54);
                        invent.clear();
                        invent.setItem(ran, mole);
                        // The remaining 53 slots are filled in order by firstEmpty. With the mole
                        // in slot 0, dirt goes into slots 1 to 53.
                        for (int i = 0; i < 53; i++) {
                           invent.setItem(invent.firstEmpty(), dud);
                        }
                    }
                }.runTaskTimer(this, 15l, 15l); // Move the mole every 0.75s (20 ticks = 1 second).   
            }
        }
    }

}
