// Stand-in for Bukkit's PlayerQuitEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerQuitEvent extends Event {
	/**
	 * Inherits a cancelled flag; Bukkit's quit event cannot be cancelled.
	 */
	public PlayerQuitEvent(final Player player) {
		super(player);
	}
}
