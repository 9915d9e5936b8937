package com.JalviNo.CODWeapons.Weapons;

import com.JalviNo.CODWeapons.API.Items;
import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.WeaponFiles.C4File;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class C4 {
	// Every placed C4 block, which can be neither clicked nor broken.
	public static ArrayList<Block> placedC4s = new ArrayList<Block>();
	// Each player's placed C4, which that player's detonator blows up.
	public static HashMap<Player, ArrayList<Block>> c4s = new HashMap<Player, ArrayList<Block>>();

	public static ItemStack getC4Remote() {
		return Items.createItem(Material.getMaterial(C4File.getData().getInt("RemoteItemID")), 1, 0, "§e" + C4File.getData().getString("RemoteName"));
	}

	/**
	 * Blows up the player's C4 that is still placed: each damages the living entities within its
	 * radius and is gone. The detonator is taken once it has been used.
	 */
	public static void blowUpC4(final Player p) {
		if (c4s.get(p) == null || c4s.get(p).isEmpty()) {
			return;
		}
		for (final Block b : c4s.get(p)) {
			if (placedC4s.remove(b)) {
				final Location l = b.getLocation();
				l.getWorld().createExplosion(l, 0F);
				for (final LivingEntity e : MainAPI.livingNear(l, C4File.getData().getDouble("Radius"))) {
					e.damage(C4File.getData().getDouble("Damage"), p);
				}
				b.setType(Material.AIR);
			}
		}
		c4s.get(p).clear();
		p.getInventory().remove(getC4Remote());
	}
}
