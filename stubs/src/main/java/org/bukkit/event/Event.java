// Stand-in for Bukkit's Event, holding the player and the cancelled flag that the plugin's events share.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	private final Player player;
	private boolean cancelled;

	public Event(final Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(final boolean cancelled) {
		this.cancelled = cancelled;
	}
}
