// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	private final ItemStack item;
	private final Block clicked;

	/**
	 * Carries no action or clicked face, unlike Bukkit's event.
	 */
	public PlayerInteractEvent(final Player player, final ItemStack item, final Block clicked) {
		super(player);
		this.item = item;
		this.clicked = clicked;
	}

	public ItemStack getItem() {
		return item;
	}

	public Block getClickedBlock() {
		return clicked;
	}
}
