// Stand-in for the server; see README.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	Map<String, Player> players = new HashMap<>();
	BukkitScheduler scheduler = new BukkitScheduler();
	private PluginManager pluginManager = new PluginManager();
	private Map<String, Command> commands = new HashMap<>();

	/**
	 * Unlike Bukkit's Server interface, construction also loads plugin.yml and enables its main
	 * plugin.
	 */
	public Server(String... online) throws Exception {
		Bukkit.server = this;
		for (String name : online) online(name);
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command((String) name));
		((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public Command getPluginCommand(String name) { return commands.get(name); }
	public Player online(String name) { return players.computeIfAbsent(name, n -> new Player(n)); }

	/**
	 * Bukkit has no script player like this one. A "tick n" line advances the scheduler, and any
	 * other line reads as "name action args", which becomes an event, a state change, a printout
	 * or a slash command.
	 */
	public void play(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("tick")) {
			scheduler.tick(Integer.parseInt(words[1]));
			return;
		}
		Player player = online(words[0]);
		Inventory inventory = player.getOpenInventory();
		String action = words.length > 1 ? words[1] : "";
		switch (action) {
		case "join": pluginManager.callEvent(new PlayerJoinEvent(player)); break;
		case "respawn": pluginManager.callEvent(new PlayerRespawnEvent(player)); break;
		case "op": player.setOp(true); break;
		case "hold": player.setHeldItemSlot(Integer.parseInt(words[2])); break;
		case "air":
		case "block": pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf("RIGHT_CLICK_" + action.toUpperCase()))); break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(player, inventory, Integer.parseInt(words[2]));
			pluginManager.callEvent(click);
			System.out.println(click.isCancelled() ? "Click cancelled" : "Click allowed");
			break;
		case "close":
			pluginManager.callEvent(new InventoryCloseEvent(player, inventory));
			player.closeInventory();
			break;
		case "look":
			for (int slot = 0; slot < inventory.getSize(); slot++) if (inventory.getItem(slot) != null) System.out.println(slot + " " + inventory.getItem(slot));
			break;
		default:
			Command command = action.startsWith("/") ? commands.get(action.substring(1)) : null;
			// A "console" line sends as the server, which inherits a grant of every permission.
			if (command != null) command.execute(words[0].equals("console") ? this : player, command.getName(), Arrays.copyOfRange(words, 2, words.length));
			else System.out.println("Unknown: " + line);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(args);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			try {
				server.play(in.nextLine());
			} catch (Exception e) {
				System.out.println(e);
			}
		}
	}
}
