/*
 * Runs the Whack a Mole plugin in the scripted Server and checks what it prints and what the game
 * inventory holds. Each test starts a fresh Server with Steve online and System.out captured, and
 * play empties the capture first, so each call returns only its own script's output. GAME makes
 * Steve an op, gives him the pot, holds slot 8 and right-clicks air.
 */
package com.jalmera.wmole;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.junit.*;

public class WMoleTest {
	private static final String POT = "8 FLOWER_POT_ITEM §6§lWhack a Mole [§6Right click to play Whack a Mole!]\n";
	private static final String GAME = "Steve op\nSteve /givemedawam\nSteve hold 8\nSteve air\n";
	private ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Server server;
	private Inventory game;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		server = new Server("Steve");
	}

	/**
	 * Also stores in game the inventory Steve has open afterwards, or his own inventory when none
	 * is open.
	 */
	private String play(String lines) throws Exception {
		printed.reset();
		for (String line : lines.split("\n")) server.play(line);
		game = server.online("Steve").getOpenInventory();
		return printed.toString("UTF-8");
	}

	// Opens the game; gives the mole's slot.
	private int mole() throws Exception {
		play(GAME + "tick 15");
		// Every slot before the mole must hold an item, because an empty slot would make the scan
		// throw.
		int slot = 0;
		while (game.getItem(slot).getType() == Material.DIRT) slot++;
		return slot;
	}

	@Test
	public void enable() throws Exception {
		assertTrue(play(GAME + "Steve close").contains("you got §60§7 points!"));
	}

	@Test
	public void giveMeDaWam() throws Exception {
		assertTrue(play("console /givemedawam").startsWith("§4I guess"));
		assertTrue(play("Steve /givemedawam\nSteve look").matches("\\[Steve] §4I guess[^\n]*\n"));
		String given = play("Steve op\nSteve /givemedawam\nSteve look");
		assertTrue(given.startsWith("[Steve] §7You have been given") && given.endsWith(POT));
	}

	@Test
	public void joinAndRespawn() throws Exception {
		for (String name : new String[] {"join", "respawn"}) {
			// The player is named after the event, and before any tick his inventory is empty, so
			// look prints nothing.
			assertEquals("", play("X X\nX look".replace("X", name)));
			String later = play("tick 1\nX look\nX hold 8\nX air\nX close".replace("X", name));
			assertTrue(later.contains(POT) && later.contains("§60§7 points!"));
		}
	}

	@Test
	public void rightClickAir() throws Exception {
		assertTrue(play(GAME.replace("air", "block") + "Steve hold 0\nSteve air\nSteve look").endsWith(POT));
		play("Steve hold 8\nSteve air\ntick 14");
		Inventory opened = game;
		// Slot 0 is still empty after 14 ticks, because the first fill comes at 15.
		assertEquals(0, opened.firstEmpty());
		String look = play("tick 1\nSteve look");
		assertTrue(opened.getName().equals("§6§lWhack a Mole") && look.contains(" FLOWER_POT_ITEM §6Mole\n"));
		// 54 pieces means 53 dirt slots, which leaves one slot for the mole.
		assertEquals(54, look.split(" DIRT §8Ground\n", -1).length);
		opened.clear();
		play("tick 14");
		assertEquals(0, opened.firstEmpty());
		play("tick 1\nSteve close");
		// The fifteenth tick refilled the grid before the close, so no slot is empty.
		assertEquals(-1, opened.firstEmpty());
		opened.clear();
		play("tick 30");
		// Once the game is closed, 30 ticks refill nothing.
		assertEquals(0, opened.firstEmpty());
	}

	@Test
	public void whack() throws Exception {
		int mole = mole();
		// (mole + 1) % 54 wraps slot 53 to 0, so this click always misses the mole.
		assertEquals("Click cancelled\n", play("Steve click " + (mole + 1) % 54));
		// The repeat click on the same slot is cancelled without a second point.
		assertEquals("[Steve] §7You whacked the mole! Score: §61\nClick cancelled\nClick cancelled\n", play("Steve click " + mole + "\nSteve click " + mole));
		assertTrue(play("Steve close\nSteve click 8").endsWith("allowed\n"));
	}

	@Test
	public void close() throws Exception {
		String closed = play("Steve click " + mole() + "\nSteve close");
		assertTrue(closed.endsWith("§61§7 points!\nFirework launched: [BURST ORANGE trail], power 0\n"));
		assertTrue(play("Steve air\nSteve close").contains("§60§7 points!"));
	}
}
