/*
 * Handles the player events of the weapons plugin. On join, ops may get an update notice and a
 * warning when COD-Warfare is missing, and every player gets a repeating task that renames the
 * configured weapon items. Interactions with a held weapon item are sent to the matching weapon's
 * action. Placed C4 is recorded in the shared C4.c4s map and C4.placedC4s set, and that set blocks
 * use and breaking of those blocks. When the last player quits, tagged entities and placed C4 are
 * cleared, and a quitting player loses the C4 remote.
 */
package com.JalviNo.CODWeapons;

import com.JalviNo.CODWeapons.API.MainAPI;
import com.JalviNo.CODWeapons.API.SendUpdateInfo;
import com.JalviNo.CODWeapons.WeaponFiles.C4File;
import com.JalviNo.CODWeapons.WeaponFiles.FlashbangFile;
import com.JalviNo.CODWeapons.WeaponFiles.GrenadeFile;
import com.JalviNo.CODWeapons.WeaponFiles.MolotovFile;
import com.JalviNo.CODWeapons.WeaponFiles.TomahawkFile;
import com.JalviNo.CODWeapons.Weapons.C4;
import com.JalviNo.CODWeapons.Weapons.Flashbang;
import com.JalviNo.CODWeapons.Weapons.Grenade;
import com.JalviNo.CODWeapons.Weapons.Molotov;
import com.JalviNo.CODWeapons.Weapons.Tomahawk;
import com.JalviNo.CodWarfare.SpecialWeapons.ElectroMagneticPulse;
import com.JalviNo.CodWarfare.Utilities.IChatMessage;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class Listeners implements Listener {
	/**
	 * Removes the plugin name plus " v" from the updater's latest file title, leaving the version:
	 * with the name "CODWeapons", "CODWeapons v0.2.0" becomes "0.2.0".
	 */
	private static String getFileVersion(final String version) {
		return StringUtils.remove(version, Main.CODWeaponsPL().getName() + " v");
	}

	/**
	 * Static so that Main.onEnable can also run it for players who are already online; each call
	 * starts its own repeating task for the player.
	 */
	public static void join(final Player p) {
		if (Main.CODWeaponsPL().getConfig().getBoolean("Updater")) {
			if (p.isOp()) {
				if (Main.CODWeaponsPL().getConfig().getBoolean("Updater")) {
					// NO_DOWNLOAD only checks for a newer file and downloads nothing; Main.file is
					// the plugin jar, which onEnable sets before any player is joined.
					final Updater updater = new Updater(Main.CODWeaponsPL(), 93838, Main.file, Updater.UpdateType.NO_DOWNLOAD, false);
					if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
						p.sendMessage("§b§m================================================");
						p.sendMessage("§c§lCODWeapons Update:");
						p.sendMessage("");
						p.sendMessage("§6CODWeapons §eversion " + getFileVersion(updater.getLatestName()) + " §6is now available for download.");
						p.sendMessage("§6If you would like to update your current version,");
						IChatMessage m = new IChatMessage("§eType, '/weapons update' or ", "§4[click here]")
								.addLoreLine("§bClick to update CODWeapons").addCommand("/weapons update");
						m.send(p);
						p.sendMessage("§b§m================================================");
					}
				}
			}
		}

		if (p.isOp()) {
			// Only ops get this warning, and only when no plugin named "COD" is loaded.
			if (Bukkit.getServer().getPluginManager().getPlugin("COD") == null) {
				p.sendMessage(Main.WeaponSignature
						+ "§cIt is highly recommended that you install COD-Warfare since this plugin"
						+ "was built to work with COD-Warfare. Problems might occur if COD-Warfare is not installed");
			}
		}

		// Unlike the messages above, this is sent to every player, op or not.
		SendUpdateInfo.send(p);

		final BukkitRunnable br = new BukkitRunnable() {
			public void run() {
				// A player who has left ends the task, so a rejoin does not add to it.
				if (!p.isOnline()) {
					cancel();
					return;
				}
				// The config is read again on every run instead of being cached. Each enabled
				// weapon passes its material and its configured name, given a yellow colour
				// prefix, to MainAPI.nameAll.
				if (GrenadeFile.getData().getBoolean("enabled")) {
					// Material.getMaterial(int) resolves a legacy numeric id and gives null for an
					// unknown id.
					final Material grenade = Material.getMaterial(GrenadeFile.getData().getInt("ItemID"));
					MainAPI.nameAll(grenade, p, "§e" + GrenadeFile.getData().getString("Name"));
				}

				if (FlashbangFile.getData().getBoolean("enabled")) {
					final Material flashbang = Material.getMaterial(FlashbangFile.getData().getInt("ItemID"));
					MainAPI.nameAll(flashbang, p, "§e" + FlashbangFile.getData().getString("Name"));
				}

				if (MolotovFile.getData().getBoolean("enabled")) {
					final Material molotov = Material.getMaterial(MolotovFile.getData().getInt("ItemID"));
					MainAPI.nameAll(molotov, p, "§e" + MolotovFile.getData().getString("Name"));
				}

				if (TomahawkFile.getData().getBoolean("enabled")) {
					final Material tomahawk = Material.getMaterial(TomahawkFile.getData().getInt("ItemID"));
					MainAPI.nameAll(tomahawk, p, "§e" + TomahawkFile.getData().getString("Name"));
				}

				if (C4File.getData().getBoolean("enabled")) {
					final Material c4Item = Material.getMaterial(C4File.getData().getInt("ItemID"));
					MainAPI.nameAll(c4Item, p, "§e" + C4File.getData().getString("Name"));

					// C4 covers two items: the placeable charge and the remote that onInteract
					// uses to detonate it.
					final Material c4RemoteItem = Material.getMaterial(C4File.getData().getInt("RemoteItemID"));
					MainAPI.nameAll(c4RemoteItem, p, "§e" + C4File.getData().getString("RemoteName"));
				}
			}
		};
		// Starts with no delay, then repeats every 2 ticks while the player is online.
		br.runTaskTimer(Main.CODWeaponsPL(), 0L, 2);
	}

	/**
	 * Loading CODWeapons when join a server
	 * 
	 * @param e is the PlayerJoinEvent
	 */
	@EventHandler
	public void onJoin(final PlayerJoinEvent e) {
		join(e.getPlayer());
	}

	@EventHandler
	public void onInteract(final PlayerInteractEvent e) {
		final Player p = e.getPlayer();

		// Interacting with a placed C4 block is cancelled whatever the player is holding.
		if (C4.placedC4s.contains(e.getClickedBlock())) {
			e.setCancelled(true);
		}

		if (e.getItem() != null) {
			final ItemStack item = e.getItem();
			// isSimilar ignores stack size. Only the first matching branch runs, and it cancels
			// the event so the item's normal use does not happen alongside the throw.
			if (item.isSimilar(Grenade.getGrenadeItem())) {
				e.setCancelled(true);
				Grenade.throwGrenade(p);
			} else if (item.isSimilar(Flashbang.getFlashbangItem()) && !item.equals(ElectroMagneticPulse.EMP)) {
				e.setCancelled(true);
				Flashbang.throwFlashbang(p);
			} else if (item.isSimilar(C4.getC4Remote())) {
				e.setCancelled(true);
				C4.blowUpC4(p);
			} else if (item.isSimilar(Molotov.getMolotovItem())) {
				e.setCancelled(true);
				Molotov.throwMolotov(p);
			} else if (item.isSimilar(Tomahawk.getTomahawkItem())) {
				e.setCancelled(true);
				Tomahawk.throwTomahawk(p);
			}
		}
	}

	@EventHandler
	public void onItemPickup(final PlayerPickupItemEvent e) {
		// Dropped items that carry "CODWeapon" metadata cannot be picked up.
		if (e.getItem().hasMetadata("CODWeapon")) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlayerLeave(final PlayerQuitEvent e) {
		// The quitting player is still in the online list here, so a size of 1 means nobody else
		// remains.
		if (Bukkit.getOnlinePlayers().size() == 1) {
			for (final World w : Bukkit.getServer().getWorlds()) {
				for (final Entity entity : w.getEntities()) {
					if (entity.hasMetadata("CODWeapons")) {
						entity.remove();
					}
				}
			}
			// Turns placed C4 blocks to air and empties the shared set, which lifts the blocks in
			// onInteract and onBlockBreak for those spots.
			for (final Block b : C4.placedC4s) {
				b.setType(Material.AIR);
			}
			C4.placedC4s.clear();
		}
		if (e.getPlayer().getInventory().contains(C4.getC4Remote())) {
			e.getPlayer().getInventory().remove(C4.getC4Remote());
		}
	}

	@EventHandler
	public void onBlockPlace(final BlockPlaceEvent e) {
		// A placed block counts as C4 when its type matches the configured ItemID; blocks placed
		// in creative mode are not tracked.
		if (e.getBlock().getType() == Material.getMaterial(C4File.getData().getInt("ItemID"))) {
			final Player p = e.getPlayer();
			if (p.getGameMode() != GameMode.CREATIVE) {
				// Each player's list is created on their first tracked placement.
				if (C4.c4s.get(p) == null) {
					C4.c4s.put(p, new ArrayList<Block>());
				}
				C4.c4s.get(p).add(e.getBlock());
				C4.placedC4s.add(e.getBlock());
				e.getBlock().setMetadata("CODWeaponsC4", new FixedMetadataValue(Main.CODWeaponsPL(), e.getBlock()));
				// The hand still holds the stack from before placement, so an amount of 1 means
				// the last charge was just placed; that hand becomes the remote, while with 3
				// charges the 2 left stay in hand.
				if (p.getItemInHand().getAmount() == 1) {
					p.setItemInHand(C4.getC4Remote());
				}
			}
		}
	}

	@EventHandler
	public void onBlockBreak(final BlockBreakEvent e) {
		// Tracked C4 blocks cannot be broken by players.
		if (C4.placedC4s.contains(e.getBlock())) {
			e.setCancelled(true);
		}
	}
}
