// Stand-in for Bukkit's ItemStack of the numeric-id era: type, amount, durability and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(final Material type, final int amount, final short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(final int id, final int amount, final short durability) {
		this(Material.getMaterial(id), amount, durability);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(final int amount) {
		this.amount = amount;
	}

	/** A copy, as in Bukkit: changes count once it is set back. AIR has none. */
	public ItemMeta getItemMeta() {
		return type == Material.AIR ? null : meta.clone();
	}

	public boolean setItemMeta(final ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/** Alike in type, durability and meta; the amount may differ. */
	public boolean isSimilar(final ItemStack o) {
		return o != null && type == o.type && durability == o.durability && meta.equals(o.meta);
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof ItemStack && isSimilar((ItemStack) o) && amount == ((ItemStack) o).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public String toString() {
		return amount + " x " + type + ":" + durability + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"");
	}
}
