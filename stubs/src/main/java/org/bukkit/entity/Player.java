// Stand-in for Bukkit's Player: ops have every permission, others none; messages are printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
	public boolean op;
	public GameMode gameMode = GameMode.SURVIVAL;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(final String name, final Location location) {
		super(name, location);
	}

	public boolean isOnline() {
		return Bukkit.getServer().players.get(getName()) == this;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Ignores the node and is true only for ops; Bukkit checks permission settings, where some
	 * nodes default to true for everyone.
	 */
	public boolean hasPermission(final String permission) {
		return op;
	}

	@Override
	public void sendMessage(final String message) {
		Bukkit.getServer().print("[to " + getName() + "] " + message);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	/** The first slot is the one in hand. */
	public ItemStack getItemInHand() {
		return inventory.getContents()[0];
	}

	public void setItemInHand(final ItemStack stack) {
		inventory.setItem(0, stack);
	}
}
