/*
 * Throws the item built from TomahawkFile's settings and starts a task that runs every tick from
 * the next one. The task checks the item's surroundings until the item is gone, and then cancels
 * itself.
 */
package com.JalviNo.CODWeapons.Weapons;

import com.JalviNo.CODWeapons.Main;
import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.WeaponFiles.TomahawkFile;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class Tomahawk {

	public static ItemStack getTomahawkItem() {
		return Items.createItem(Material.getMaterial(TomahawkFile.getData().getInt("ItemID")), 1, 0, "§e" + TomahawkFile.getData().getString("Name"));
	}

	/**
	 * The first living entity other than the thrower that the tomahawk touches in flight takes its
	 * damage. It is removed when it hits or lands.
	 */
	public static void throwTomahawk(final Player p) {
		final Item tomahawk = MainAPI.throwItem(p, getTomahawkItem());
		final BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				for (final LivingEntity e : MainAPI.livingNear(tomahawk.getLocation(), 1)) {
					// Keeps the thrower out, even while the item is still beside him.
					if (e != p) {
						e.damage(TomahawkFile.getData().getDouble("Damage"), p);
						tomahawk.remove();
						// The break limits the hit to one entity, and the removal lets the check
						// below end the task in this same tick.
						break;
					}
				}
				if (tomahawk.isOnGround()) {
					tomahawk.remove();
				}
				if (tomahawk.isDead()) {
					cancel();
				}
			}
		};
		br.runTaskTimer(Main.CODWeaponsPL(), 1L, 1L);
	}
}
