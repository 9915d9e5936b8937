// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {
	private final Block block;

	/**
	 * Bukkit's constructor takes the block first, then the player.
	 */
	public BlockBreakEvent(final Player player, final Block block) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
