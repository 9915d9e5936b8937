// Stand-in for Bukkit's ItemMeta: a display name and lore, compared by value.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(final String name) {
		displayName = name;
	}

	/**
	 * Keeps the given list itself, shared by clones; Bukkit copies the lore.
	 */
	public void setLore(final List<String> lore) {
		this.lore = lore;
	}

	@Override
	public boolean equals(final Object o) {
		return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore);
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (final CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
