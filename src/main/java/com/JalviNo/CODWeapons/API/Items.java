package com.JalviNo.CODWeapons.API;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Static helpers that build named items and put them into player inventories.
 */
public class Items {

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @param Lore is the ItemLore
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Material M, final int Ammount,
			Byte Data, final String Name, final ArrayList<String> Lore) {
		// A null Data defaults to 0. Passing a literal null picks this Byte overload, since int
		// cannot hold null.
		if (Data == null) {
			Data = 0;
		}
		// The byte is widened to the stack's short damage value. M must not be AIR, because AIR
		// has no ItemMeta to edit.
		final ItemStack item = new ItemStack(M, Ammount, Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		if (Lore != null) {
			itemMeta.setLore(Lore);
		}
		// getItemMeta returns a copy, so edits only apply once it is set back on the item.
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @param Lore is the ItemLore
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Material M, final int Ammount,
			final int Data, final String Name, final ArrayList<String> Lore) {
		final ItemStack item = new ItemStack(M, Ammount, (short) Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		if (Lore != null) {
			itemMeta.setLore(Lore);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Material M, final int Ammount,
			Byte Data, final String Name) {
		if (Data == null) {
			Data = 0;
		}
		final ItemStack item = new ItemStack(M, Ammount, Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Material M, final int Ammount,
			final int Data, final String Name) {
		final ItemStack item = new ItemStack(M, Ammount, (short) Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material ID
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @param Lore is the ItemLore
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Integer M, final int Ammount,
			Byte Data, final String Name, final ArrayList<String> Lore) {
		// M is a numeric item ID and is unboxed, so a null M throws a NullPointerException.
		if (Data == null) {
			Data = 0;
		}
		final ItemStack item = new ItemStack(M, Ammount, Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		if (Lore != null) {
			itemMeta.setLore(Lore);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material ID
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @param Lore is the ItemLore
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Integer M, final int Ammount,
			final int Data, final String Name, final ArrayList<String> Lore) {
		final ItemStack item = new ItemStack(M, Ammount, (short) Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		if (Lore != null) {
			itemMeta.setLore(Lore);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material ID
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Integer M, final int Ammount,
			Byte Data, final String Name) {
		if (Data == null) {
			Data = 0;
		}
		final ItemStack item = new ItemStack(M, Ammount, Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Creating ItemStack with data
	 * 
	 * @param M is the Material ID
	 * @param Ammount is the ItemAmount
	 * @param Data is the Byte or ID Data
	 * @param Name is the ItemName
	 * @return the ItemStack
	 */
	public static ItemStack createItem(final Integer M, final int Ammount,
			final int Data, final String Name) {
		final ItemStack item = new ItemStack(M, Ammount, (short) Data);
		final ItemMeta itemMeta = item.getItemMeta();
		if (Name != null) {
			itemMeta.setDisplayName(Name);
		}
		item.setItemMeta(itemMeta);
		return item;
	}

	/**
	 * Setting an ItemStack to a Player in an inventory
	 * 
	 * @param p is the Player
	 * @param item is the ItemStack
	 * @param Space is the inventory space
	 */
	public static void setItem(final Player p, final ItemStack item,
			final int Space) {
		// Space is a raw inventory slot index. Slots 0 to 8 are the hotbar, and any item already
		// in that slot is replaced.
		p.getInventory().setItem(Space, item);
	}

	/**
	 * Adding an item to a player's inventory
	 * 
	 * @param p is the Player
	 * @param item is the ItemStack
	 */
	public static void addItem(final Player p, final ItemStack item) {
		// addItem's leftover map is not checked, so items that do not fit are lost.
		p.getInventory().addItem(item);
	}
}
