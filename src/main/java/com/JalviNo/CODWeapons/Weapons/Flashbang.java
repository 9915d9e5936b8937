/*
 * Builds the flashbang item from FlashbangFile's settings and throws it through MainAPI.throwItem.
 * It then schedules one task for FuseTicks later, which blinds the players near wherever the item
 * lies by then and removes the item.
 */
package com.JalviNo.CODWeapons.Weapons;

import com.JalviNo.CODWeapons.Main;
import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.WeaponFiles.FlashbangFile;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class Flashbang {

	public static ItemStack getFlashbangItem() {
		return Items.createItem(Material.getMaterial(FlashbangFile.getData().getInt("ItemID")), 1, 0, "§e" + FlashbangFile.getData().getString("Name"));
	}

	/**
	 * After its fuse the flashbang blinds every player within its radius.
	 */
	public static void throwFlashbang(final Player p) {
		final Item flashbang = MainAPI.throwItem(p, getFlashbangItem());
		final BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				for (final LivingEntity e : MainAPI.livingNear(flashbang.getLocation(), FlashbangFile.getData().getDouble("Radius"))) {
					if (e instanceof Player) {
						// Only players get the effect, and amplifier 0 is the lowest level.
						// DurationTicks, like every setting in the task, is read when the fuse
						// ends, not at the throw.
						e.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, FlashbangFile.getData().getInt("DurationTicks"), 0));
					}
				}
				flashbang.remove();
			}
		};
		br.runTaskLater(Main.CODWeaponsPL(), FlashbangFile.getData().getInt("FuseTicks"));
	}
}
