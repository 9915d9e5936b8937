// Stand-in for Bukkit's PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
	private final Item item;

	/**
	 * Bukkit's constructor also takes the count left on the ground.
	 */
	public PlayerPickupItemEvent(final Player player, final Item item) {
		super(player);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
