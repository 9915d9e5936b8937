package com.JalviNo.CODWeapons.Weapons;

import com.JalviNo.CODWeapons.Main;
import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.WeaponFiles.MolotovFile;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Molotov {

	public static ItemStack getMolotovItem() {
		return Items.createItem(Material.getMaterial(MolotovFile.getData().getInt("ItemID")), 1, 0, "§e" + MolotovFile.getData().getString("Name"));
	}

	/**
	 * Where the molotov lands, every living entity within its radius burns and the air it lies in
	 * catches fire.
	 */
	public static void throwMolotov(final Player p) {
		final Item molotov = MainAPI.throwItem(p, getMolotovItem());
		final BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				if (molotov.isOnGround()) {
					for (final LivingEntity e : MainAPI.livingNear(molotov.getLocation(), MolotovFile.getData().getDouble("Radius"))) {
						e.setFireTicks(MolotovFile.getData().getInt("BurnTicks"));
					}
					final Block b = molotov.getLocation().getBlock();
					if (b.getType() == Material.AIR) {
						b.setType(Material.FIRE);
					}
					molotov.remove();
				}
				// A molotov cleared before it lands stops here too.
				if (molotov.isDead()) {
					cancel();
				}
			}
		};
		br.runTaskTimer(Main.CODWeaponsPL(), 1L, 1L);
	}
}
