// Stand-in for Bukkit's Item: a dropped stack that the server moves and lets players pick up.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;
	public int ticksLived;

	public Item(final Location location, final ItemStack stack) {
		super("item", location);
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}
}
