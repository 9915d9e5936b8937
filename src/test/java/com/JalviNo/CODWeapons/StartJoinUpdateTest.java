/*
 * Drives the server through typed lines. It checks that enabling writes the plugin's files and
 * binds /weapons, and that joins name weapon items and tell an op about additions and updates. It
 * also checks that /weapons update asks the host, asks for confirmation, downloads once and obeys
 * both off switches. The last test calls the Items and weapon-file helpers directly.
 */
package com.JalviNo.CODWeapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.WeaponFiles.GrenadeFile;
import com.JalviNo.CODWeapons.WeaponFiles.TomahawkFile;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class StartJoinUpdateTest extends StandIn {

	@Test
	void startWritesFilesBindsTheCommandAndJoinsOnlinePlayers() {
		for (final String name : new String[] {"config.yml", "Weapons/Grenade.yml", "Weapons/Flashbang.yml", "Weapons/Molotov.yml", "Weapons/Tomahawk.yml", "Weapons/C4.yml"}) {
			assertTrue(new File(folder, "plugins/CODWeapons/" + name).exists(), name);
		}
		assertTrue(run("cmd console weapons update").contains("Only a player can use this command"));
		// Two ticks after the give, the slime ball already carries the name Grenade, even though
		// the plugin was just disabled and enabled again.
		assertTrue(run("join Steve", "reload", "give Steve 341", "tick 2", "info Steve").contains("\"Grenade\""));
	}

	@Test
	void joinTellsAnOpOnceAndNamesEnabledWeapons() {
		TomahawkFile.getData().set("enabled", false);
		String out = run("op Steve", "join Steve", "give Steve 341", "give Steve 258", "tick 2", "info Steve");
		assertTrue(out.contains("install COD-Warfare"));
		assertTrue(out.contains("Additions in this update"));
		assertTrue(out.contains("1 x SLIME_BALL:0 \"Grenade\""));
		// The newline right after the axe shows that its stack got no name, since the tomahawk was
		// switched off.
		assertTrue(out.contains("1 x IRON_AXE:0\n"));
		assertEquals(Main.Version, YamlConfiguration.loadConfiguration(new File(folder, "plugins/CODWeapons/config.yml")).getString("Version"));
		out = run("quit Steve", "join Steve", "tick 2");
		assertFalse(out.contains("Additions in this update"));
		assertEquals(1, server.tasks.size());
	}

	@Test
	void joinTellsAnOpOfANewerFile() throws Exception {
		serve("0.2.0");
		assertTrue(run("op Steve", "join Steve").contains("CODWeapons version 0.2.0 is now available"));
	}

	@Test
	void updateChecksConfirmsAndDownloads() throws Exception {
		run("op Steve", "join Steve", "join Alex");
		assertTrue(run("cmd Alex weapons update").contains("You don't have permission"));
		assertTrue(run("cmd Steve weapons").contains("Usage: /weapons update"));
		serve("0.1.9");
		// A file of 0.1.9 counts as up to date while 0.2.0 is offered, so the plugin's version is
		// at least 0.1.9 and below 0.2.0.
		assertTrue(run("cmd Steve weapons update").contains("CODWeapons is up to date"));
		serve("0.2.0");
		assertTrue(run("cmd Steve weapons update").contains("You have 60 seconds to confirm"));
		assertTrue(run("cmd Steve weapons update").contains("CODWeapons v0.2.0 Downloaded!"));
		// The jar holds the text 0.2.0 that serve wrote, and it is stored in plugins/update.
		assertEquals("0.2.0", new String(Files.readAllBytes(new File(folder, "plugins/update/CODWeapons.jar").toPath()), "UTF-8"));
		assertTrue(run("cmd Steve weapons update").contains("has already been downloaded"));
	}

	@Test
	void confirmationRefusesWhenNoUpdateIsLeftAndKeepsItsOwnWindow() throws Exception {
		run("op Steve", "join Steve");
		serve("0.2.0");
		run("cmd Steve weapons update");
		serve("0.1.9");
		assertTrue(run("cmd Steve weapons update").contains("CODWeapons is already up to date"));
		serve("0.2.0");
		// At 20 ticks a second, the first request's 60 seconds end at tick 1200, while the request
		// at tick 600 runs to tick 1800. So the confirmation at tick 1300 falls only in the second
		// window.
		run("tick 600", "cmd Steve weapons update", "tick 700");
		assertTrue(run("cmd Steve weapons update").contains("Downloaded!"));
	}

	@Test
	void updaterDisabled() throws Exception {
		run("op Steve", "join Steve");
		server.plugin.getConfig().set("Updater", false);
		assertTrue(run("cmd Steve weapons update").contains("The updater is disabled"));
		server.plugin.getConfig().set("Updater", true);
		Files.write(new File(folder, "plugins/Updater/config.yml").toPath(), "disable: true\n".getBytes("UTF-8"));
		assertTrue(run("cmd Steve weapons update").contains("The updater is disabled"));
	}

	@Test
	void libraryCalls() {
		final ItemStack axe = new ItemStack(Material.IRON_AXE, 1, (short) 200);
		assertEquals(axe, Items.createItem(Material.IRON_AXE, 1, 200, null));
		assertEquals(axe, Items.createItem(258, 1, 200, null, null));
		run("join Steve");
		final Player steve = server.players.get("Steve");
		Items.setItem(steve, axe, 4);
		Items.addItem(steve, Items.createItem(Integer.valueOf(258), 1, (Byte) null, null));
		// The stack that addItem brought is listed before the one in slot 4, so it took an earlier
		// free slot.
		assertTrue(run("info Steve").contains("  1 x IRON_AXE:0\n  1 x IRON_AXE:200\n"));
		GrenadeFile.getData().set("Damage", 3);
		GrenadeFile.saveData();
		GrenadeFile.reloadData();
		assertEquals(3, GrenadeFile.getData().getInt("Damage"));
	}
}
