/*
 * Builds the grenade item from GrenadeFile's settings and throws it. It then schedules one task
 * for FuseTicks later, which explodes where the item lies by then, damages the living entities
 * around it and removes the item.
 */
package com.JalviNo.CODWeapons.Weapons;

import com.JalviNo.CODWeapons.Main;
import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.WeaponFiles.GrenadeFile;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Grenade {

	public static ItemStack getGrenadeItem() {
		return Items.createItem(Material.getMaterial(GrenadeFile.getData().getInt("ItemID")), 1, 0, "§e" + GrenadeFile.getData().getString("Name"));
	}

	/**
	 * After its fuse the grenade explodes where it lies, breaking nothing, and damages every living
	 * entity within its radius.
	 */
	public static void throwGrenade(final Player p) {
		final Item grenade = MainAPI.throwItem(p, getGrenadeItem());
		final BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				final Location l = grenade.getLocation();
				// Power 0 breaks no block and hurts no one, so all the damage comes from the loop
				// below.
				l.getWorld().createExplosion(l, 0F);
				for (final LivingEntity e : MainAPI.livingNear(l, GrenadeFile.getData().getDouble("Radius"))) {
					// The thrower is hurt too when he is within Radius.
					e.damage(GrenadeFile.getData().getDouble("Damage"), p);
				}
				grenade.remove();
			}
		};
		br.runTaskLater(Main.CODWeaponsPL(), GrenadeFile.getData().getInt("FuseTicks"));
	}
}
