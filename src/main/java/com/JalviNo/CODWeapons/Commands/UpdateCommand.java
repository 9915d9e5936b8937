/*
 * Runs the admin update command in two steps. The first call checks for a newer release and gives
 * that player 60 seconds to confirm. A second call inside that window checks again and then
 * downloads the release. Two static maps, keyed by player, hold the pending confirmation and the
 * task that ends it. The static Updated flag stops every later call once a download has succeeded.
 */
package com.JalviNo.CODWeapons.Commands;

import com.JalviNo.CODWeapons.Main;
import com.JalviNo.CODWeapons.Updater;
import com.JalviNo.CodWarfare.Utilities.IChatMessage;

import java.util.HashMap;

import org.apache.commons.lang.StringUtils;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class UpdateCommand {
	
	/**
	 * True while the player's confirmation window is open; the entry is removed when the window
	 * expires or when the player confirms.
	 */
	private static HashMap<Player, Boolean> Update = new HashMap<Player, Boolean>();
	/**
	 * Holds the expiry task for each open window so that confirming can cancel it.
	 */
	private static HashMap<Player, BukkitRunnable> task = new HashMap<Player, BukkitRunnable>();
	public static boolean Updated = false;
	
	private static String getFileVersion(String version) {
		// Strips the plugin name plus " v" from a release title; with a plugin named CODWeapons,
		// "CODWeapons v2.1" becomes "2.1".
		return StringUtils.remove(version, Main.CODWeaponsPL().getName() + " v");
	}

	public static void update(Player player, String[] args) {
		if (player.hasPermission("CODWeapons.admin.update")) {
			if (Updated) {
				player.sendMessage(Main.WeaponSignature + "§cThe newest version of CODWeapons has already been downloaded. Please reload your server");
				return;
			}
			// Builds a check-only Updater so that its DISABLED result can stop the command, along
			// with the config's Updater switch.
			Updater disabledCheck = new Updater(Main.CODWeaponsPL(), 71948, Main.file, Updater.UpdateType.NO_DOWNLOAD, false);
			if (!Main.CODWeaponsPL().getConfig().getBoolean("Updater") || disabledCheck.getResult() == Updater.UpdateResult.DISABLED) {
				player.sendMessage(Main.WeaponSignature + "§cThe updater is disabled");
				return;
			}
			// No pending confirmation (never asked, or the 60 second window has run out)
			if (Update.get(player) == null || !Update.get(player)) {
				player.sendMessage(Main.WeaponSignature + "§bChecking for update...");
				Updater availableCheck = new Updater(Main.CODWeaponsPL(), 93838, Main.file, Updater.UpdateType.NO_DOWNLOAD, false);
				if (availableCheck.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
					player.sendMessage("§b§m================================================");
					player.sendMessage("§a§lUpdate Found:");
					player.sendMessage("");
					player.sendMessage("§6CODWeapons §eversion " + getFileVersion(availableCheck.getLatestName()) + " §6is now available for download.");
					player.sendMessage("§6If you would like to update your current version,");
					IChatMessage m = new IChatMessage("", "§e[Click Here]").addLoreLine("§bClick to download the").addLoreLine("§bnewest version of CODWeapons").addCommand("/weapons update");
					m.send(player);
					player.sendMessage("§6Or, type §e/weapons update");
					player.sendMessage("§6You have 60 seconds to confirm the update");
					player.sendMessage("§b§m================================================");
					// Opens the window; the task scheduled below removes both map entries after
					// 1200 ticks, which is 60 seconds at 20 ticks per second.
					Update.put(player, true);
					BukkitRunnable BRtask = new BukkitRunnable() {
						
						@Override
						public void run() {
							Update.remove(player);
							task.remove(player);
						}

					};
					BRtask.runTaskLater(Main.CODWeaponsPL(), 1200L);
					task.put(player, BRtask);
					return;
				}
				else {
					player.sendMessage(Main.WeaponSignature + "§aCODWeapons is up to date");
					return;
				}
			}
			else {
				Update.remove(player);
				// The expiry task is cancelled, so it cannot end a later confirmation window early.
				task.remove(player).cancel();
				// The check runs again at confirmation time instead of reusing the first result.
				Updater currentCheck = new Updater(Main.CODWeaponsPL(), 93838, Main.file, Updater.UpdateType.NO_DOWNLOAD, false);
				// Either condition refuses, so no download is tried without an update.
				if (currentCheck.getResult() != Updater.UpdateResult.UPDATE_AVAILABLE || Updated) {
					player.sendMessage(Main.WeaponSignature + "§cCODWeapons is already up to date");
					return;
				}
				player.sendMessage(Main.WeaponSignature + "§bDownloading...");
				// The DEFAULT type with true performs the download, and only a SUCCESS result
				// counts as downloaded.
				Updater downloader = new Updater(Main.CODWeaponsPL(), 93838, Main.file, Updater.UpdateType.DEFAULT, true);
				if (downloader.getResult() != Updater.UpdateResult.SUCCESS) {
					player.sendMessage(Main.WeaponSignature + "§cThere was an issue downloading the latest version of CODWeapons");
					return;
				}
				player.sendMessage(Main.WeaponSignature + "§2CODWeapons v" + getFileVersion(downloader.getLatestName()) + " §aDownloaded!");
				// Sets the flag so that later calls get the "already downloaded" message.
				Updated = true;
				return;
			}
		}
		else {
			player.sendMessage(Main.WeaponSignature + "§cYou don't have permission to update CODWeapons");
		}
	}

}
