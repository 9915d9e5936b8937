// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event {
	private final Block block;

	/**
	 * Bukkit's constructor also needs the replaced state, item in hand and canBuild.
	 */
	public BlockPlaceEvent(final Player player, final Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
