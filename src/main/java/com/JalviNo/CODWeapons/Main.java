/*
 * Plugin entry point. onEnable registers the listeners, sets up the five weapon data files and the
 * config, and records the version and jar file. It then runs the join logic for players already
 * online and binds the weapons command. onDisable removes tagged entities, clears placed C4 blocks
 * and takes C4 remotes from online players.
 */
package com.JalviNo.CODWeapons;

import com.JalviNo.CODWeapons.Commands.MainCommand;
import com.JalviNo.CODWeapons.WeaponFiles.C4File;
import com.JalviNo.CODWeapons.WeaponFiles.FlashbangFile;
import com.JalviNo.CODWeapons.WeaponFiles.GrenadeFile;
import com.JalviNo.CODWeapons.WeaponFiles.MolotovFile;
import com.JalviNo.CODWeapons.WeaponFiles.TomahawkFile;
import com.JalviNo.CODWeapons.Weapons.C4;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Replaced in onEnable by the version from the plugin description.
	 */
	public static String Version = "0.1.9";
	public static String WeaponSignature = "§8§l[§4§lCODWeapons§8§l]§r ";
	/**
	 * The plugin jar, which Listeners.join passes to the updater.
	 */
	public static File file = null;

	/**
	 * Looked up by the name "CODWeapons", so it returns null if the plugin is registered under
	 * another name.
	 */
	public static Plugin CODWeaponsPL() {
		return Bukkit.getServer().getPluginManager().getPlugin("CODWeapons");
	}

	@Override
	public void onEnable() {
		Bukkit.getServer().getPluginManager().registerEvents(new Listeners(), this);

		GrenadeFile.setup(this);
		FlashbangFile.setup(this);
		C4File.setup(this);
		MolotovFile.setup(this);
		TomahawkFile.setup(this);

		// saveDefaultConfig writes the bundled config.yml only when none exists; reloadConfig then
		// reads the file from disk.
		this.saveDefaultConfig();
		this.reloadConfig();

		Version = this.getDescription().getVersion();
		// Set before the join loop, because join's update check uses it.
		file = this.getFile();

		// Joins players already online, e.g. after a reload.
		for (final Player p : Bukkit.getServer().getOnlinePlayers()) {
			Listeners.join(p);
		}

		this.getCommand("weapons").setExecutor(new MainCommand());
	}

	@Override
	public void onDisable() {
		// Removes entities tagged "CODWeapons" in every world, the same cleanup Listeners does
		// when the last player quits.
		for (final World w : Bukkit.getServer().getWorlds()) {
			for (final Entity e : w.getEntities()) {
				if (e.hasMetadata("CODWeapons")) {
					e.remove();
				}
			}
			for (final Block b : C4.placedC4s) {
				b.setType(Material.AIR);
			}
			C4.placedC4s.clear();
		}

		for (final Player p : Bukkit.getOnlinePlayers()) {
			if (p.getInventory().contains(C4.getC4Remote())) {
				p.getInventory().remove(C4.getC4Remote());
			}
		}
	}
}
