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
 * Holds the loaded Grenade.yml config; all state is static, so setup must run before getData,
 * saveData or getDesc.
 */
public class GrenadeFile {
	
	private GrenadeFile() {}
	
	static GrenadeFile instance = new GrenadeFile();
	
	static Plugin plugin;
	// Class to interpret the Grenade file
	static FileConfiguration Grenade;
	
	static File gfile;
	
	
	public static GrenadeFile getInstance(){
		return instance;
	}
	
	public static void setup(Plugin plugin){
		GrenadeFile.plugin = plugin;
		// If there is no CODWeapons folder in the plugins folder, create the folder
		if(!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
		// The file lives in the Weapons subfolder of the data folder, the same relative path used
		// for the bundled resource.
		gfile = new File(plugin.getDataFolder().getPath() + "/Weapons/", "Grenade.yml");
		// If there is not Grenade.yml, created the default file
		if (!gfile.exists()) {
			try {
				// Overwrite is true, but it only runs when the file is absent, so an edited file
				// is never replaced.
				plugin.saveResource("Weapons/Grenade.yml", true);
			}
			catch(Exception e) {
				Bukkit.getServer().getConsoleSender().sendMessage("§c§lCould not create Weapons folder!");
			}
		}
		// Loads even if the copy failed; a missing file yields an empty configuration.
		Grenade = YamlConfiguration.loadConfiguration(gfile);
	}
	
	public static FileConfiguration getData() {
		return Grenade;
	}

	public static void saveData() {
		// Try to save the data if it is changed
		try {
			Grenade.save(gfile);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Grenade.yml!");
		} // Error if it cannot be written
	}

	public static void reloadData() {
		// Get new data from the file
		Grenade = YamlConfiguration.loadConfiguration(gfile);
	}
	
	public static PluginDescriptionFile getDesc() {
		return plugin.getDescription();
	}
}
