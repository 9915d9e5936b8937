// Stand-in for the companion plugin's EMP weapon: only its item, which shares the flashbang's material.
package com.JalviNo.CodWarfare.SpecialWeapons;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ElectroMagneticPulse {
	public static final ItemStack EMP = new ItemStack(Material.FIREWORK_CHARGE, 1, (short) 0);

	static {
		final ItemMeta meta = EMP.getItemMeta();
		meta.setDisplayName("§bEMP");
		EMP.setItemMeta(meta);
	}
}
