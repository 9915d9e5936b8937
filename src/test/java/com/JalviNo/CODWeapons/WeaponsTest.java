/*
 * Each test has Steve and Alex online, gives a weapon by item id and waits two ticks before the
 * use or place. It then reads the printed damage, effects, block changes and dropped items.
 */
package com.JalviNo.CODWeapons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.JalviNo.CODWeapons.Weapons.C4;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Steve throws along +z from 0.5 64 0.5; Alex stands in the way.
 */
class WeaponsTest extends StandIn {

	@BeforeEach
	void players() {
		run("join Steve", "join Alex");
	}

	@Test
	void grenadeDamagesAfterItsFuseAndIsNotPickedUp() {
		String out = run("tp Alex 0.5 64 14.5", "give Steve 341", "tick 2", "use Steve", "tick 59");
		assertFalse(out.contains("damage"));
		// The grenade lies at z 15.5, which is the start of 0.5 plus ten ticks of 1.5. It stays
		// there although Alex has stood within a block of it since it landed.
		assertTrue(run("entities", "info Alex").contains("SLIME_BALL:0 \"Grenade\" at 0.50 64.00 15.50 on the ground, metadata [CODWeapon, CODWeapons]\nAlex at 0.50 64.00 14.50, health 20.0"));
		out = run("tick 1");
		// The damage comes on the 60th tick after the throw and takes Alex from 20 health to 12.
		assertTrue(out.contains("Alex takes 8.0 damage from Steve, health 12.0"));
		assertTrue(run("entities").isEmpty());
	}

	@Test
	void flashbangBlinds() {
		assertTrue(run("tp Alex 0.5 64 14.5", "give Steve 402", "tick 2", "use Steve", "tick 40").contains("Alex gets BLINDNESS 0 for 100 ticks"));
	}

	@Test
	void molotovBurnsWhereItLands() {
		final String out = run("tp Alex 0.5 64 14.5", "give Steve 374", "tick 2", "use Steve", "tick 20");
		assertTrue(out.contains("Alex burns for 100 ticks"));
		// Block 0 64 15 is the air where the bottle came to rest at z 15.5.
		assertTrue(out.contains("Block 0 64 15: AIR -> FIRE"));
	}

	@Test
	void tomahawkHitsTheFirstOtherEntity() {
		final String out = run("tp Alex 0.5 64 5.5", "give Steve 258", "tick 2", "use Steve", "tick 20");
		assertTrue(out.contains("Alex takes 10.0 damage from Steve"));
		assertFalse(out.contains("Steve takes"));
		assertTrue(run("entities").isEmpty());
	}

	@Test
	void c4IsPlacedKeptAndBlownUp() {
		final Player alex = server.players.get("Alex");
		String out = run("tp Alex 4 64 3", "give Steve 77 2", "tick 2", "place Steve 3 64 3", "info Steve");
		assertTrue(out.contains("1 x STONE_BUTTON:0 \"C4\""));
		// After the first of the two buttons is placed, one is left and no lever has appeared; the
		// detonator comes once the second is placed.
		assertFalse(out.contains("LEVER"));
		assertTrue(run("place Steve 5 64 3", "info Steve").contains("1 x LEVER:0 \"Detonator\""));
		assertEquals(2, C4.placedC4s.size());
		assertFalse(run("break Alex 3 64 3").contains("Block"));
		final PlayerInteractEvent click = new PlayerInteractEvent(alex, null, server.world.getBlockAt(3, 64, 3));
		server.getPluginManager().callEvent(click);
		assertTrue(click.isCancelled());
		out = run("use Steve", "info Steve");
		assertTrue(out.contains("Alex takes 12.0 damage from Steve"));
		assertTrue(out.contains("Block 3 64 3: STONE_BUTTON -> AIR"));
		assertTrue(out.contains("Block 5 64 3: STONE_BUTTON -> AIR"));
		assertFalse(out.contains("LEVER"));
		assertTrue(C4.placedC4s.isEmpty());
	}

	@Test
	void c4InCreativeIsNotRecorded() {
		// The server uses up the button even in creative mode, yet the plugin records no C4 and
		// gives no detonator.
		assertFalse(run("gamemode Steve creative", "give Steve 77", "tick 2", "place Steve 3 64 3", "info Steve").contains("LEVER"));
		assertTrue(C4.placedC4s.isEmpty());
	}

	@Test
	void lastQuitAndDisableClearWeapons() {
		final Player steve = server.players.get("Steve");
		run("give Steve 77", "give Alex 341", "tick 2", "place Steve 3 64 3", "use Alex", "quit Steve");
		assertFalse(steve.getInventory().contains(C4.getC4Remote()));
		assertFalse(run("entities").isEmpty());
		// Alex leaving last clears the button and the grenade, whose 60-tick fuse had not yet run.
		assertTrue(run("quit Alex", "entities").contains("Block 3 64 3: STONE_BUTTON -> AIR"));
		assertTrue(server.world.getEntities().isEmpty());
		run("join Alex", "give Alex 341", "tick 2", "use Alex", "give Alex 77", "tick 2", "place Alex 3 64 3");
		final Player alex = server.players.get("Alex");
		assertTrue(run("stop").contains("Block 3 64 3: STONE_BUTTON -> AIR"));
		// Only Alex, who is a world entity himself, is left; his second grenade, still on its
		// fuse, went with the stop.
		assertEquals(1, server.world.getEntities().size());
		assertFalse(alex.getInventory().contains(C4.getC4Remote()));
	}
}
