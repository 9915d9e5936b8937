package com.JalviNo.CODWeapons.WeaponFiles;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Holds the loaded Flashbang.yml config; all state is static, so setup must run before getData,
 * saveData or getDesc.
 */
public class FlashbangFile {
	
	private FlashbangFile() {}
	
	static FlashbangFile instance = new FlashbangFile();
	
	static Plugin plugin;
	// Class to interpret the Flashbang file
	static FileConfiguration Flashbang;
	
	static File ffile;
	
	
	public static FlashbangFile getInstance(){
		return instance;
	}
	
	public static void setup(Plugin plugin){
		FlashbangFile.plugin = plugin;
		// If there is no CODWeapons folder in the plugins folder, create the folder
		if(!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
		// The file lives in the Weapons subfolder of the data folder, the same relative path used
		// for the bundled resource.
		ffile = new File(plugin.getDataFolder().getPath() + "/Weapons/", "Flashbang.yml");
		// If there is not Flashbang.yml, created the default file
		if (!ffile.exists()) {
			try {
				// Overwrite is true, but it only runs when the file is absent, so an edited file
				// is never replaced.
				plugin.saveResource("Weapons/Flashbang.yml", true);
			}
			catch(Exception e) {
				Bukkit.getServer().getConsoleSender().sendMessage("§c§lCould not create Weapons folder!");
			}
		}
		// Loads even if the copy failed; a missing file yields an empty configuration.
		Flashbang = YamlConfiguration.loadConfiguration(ffile);
	}
	
	public static FileConfiguration getData() {
		return Flashbang;
	}

	public static void saveData() {
		// Try to save the data if it is changed
		try {
			Flashbang.save(ffile);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Flashbang.yml!");
		} // Error if it cannot be written
	}

	public static void reloadData() {
		// Get new data from the file
		Flashbang = YamlConfiguration.loadConfiguration(ffile);
	}
	
	public static PluginDescriptionFile getDesc() {
		return plugin.getDescription();
	}
}
