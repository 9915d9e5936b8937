package com.JalviNo.CODWeapons.API;

import com.JalviNo.CODWeapons.Main;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Static helpers that the weapons share.
 */
public class MainAPI {

	/**
	 * Gives every stack of a material in the player's inventory the name, so it becomes similar to
	 * the weapon's item.
	 */
	public static void nameAll(final Material M, final Player p, final String Name) {
		for (final ItemStack item : p.getInventory().getContents()) {
			if (item != null && item.getType() == M) {
				final ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(Name);
				item.setItemMeta(itemMeta);
			}
		}
	}

	/**
	 * Takes one item from the player's hand and throws the weapon's item from the eyes along the
	 * look direction. "CODWeapon" keeps it from being picked up, and "CODWeapons" has it cleared
	 * when the last player quits or the plugin is disabled.
	 */
	public static Item throwItem(final Player p, final ItemStack weapon) {
		final ItemStack hand = p.getItemInHand();
		if (hand.getAmount() > 1) {
			hand.setAmount(hand.getAmount() - 1);
		} else {
			p.setItemInHand(null);
		}
		final Location eye = p.getEyeLocation();
		final Item item = eye.getWorld().dropItem(eye, weapon);
		item.setVelocity(eye.getDirection().multiply(1.5));
		item.setMetadata("CODWeapon", new FixedMetadataValue(Main.CODWeaponsPL(), true));
		item.setMetadata("CODWeapons", new FixedMetadataValue(Main.CODWeaponsPL(), true));
		return item;
	}

	/**
	 * The living entities within the radius of a location.
	 */
	public static ArrayList<LivingEntity> livingNear(final Location l, final double Radius) {
		final ArrayList<LivingEntity> living = new ArrayList<LivingEntity>();
		for (final Entity e : l.getWorld().getNearbyEntities(l, Radius, Radius, Radius)) {
			if (e instanceof LivingEntity) {
				living.add((LivingEntity) e);
			}
		}
		return living;
	}
}
