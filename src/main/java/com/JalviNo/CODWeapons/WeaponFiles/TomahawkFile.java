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
 * Holds the loaded Tomahawk.yml config; all state is static, so setup must run before getData,
 * saveData or getDesc.
 */
public class TomahawkFile {
	
	private TomahawkFile() {}
	
	static TomahawkFile instance = new TomahawkFile();
	
	static Plugin plugin;
	// Class to interpret the Tomahawk file
	static FileConfiguration Tomahawk;
	
	static File tfile;
	
	
	public static TomahawkFile getInstance(){
		return instance;
	}
	
	public static void setup(Plugin plugin){
		TomahawkFile.plugin = plugin;
		// If there is no CODWeapons folder in the plugins folder, create the folder
		if(!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
		// The file lives in the Weapons subfolder of the data folder, the same relative path used
		// for the bundled resource.
		tfile = new File(plugin.getDataFolder().getPath() + "/Weapons/", "Tomahawk.yml");
		// If there is no Tomahawk.yml, created the default file
		if (!tfile.exists()) {
			try {
				// Overwrite is true, but it only runs when the file is absent, so an edited file
				// is never replaced.
				plugin.saveResource("Weapons/Tomahawk.yml", true);
			}
			catch(Exception e) {
				Bukkit.getServer().getConsoleSender().sendMessage("§c§lCould not create Weapons folder!");
			}
		}
		// Loads even if the copy failed; a missing file yields an empty configuration.
		Tomahawk = YamlConfiguration.loadConfiguration(tfile);
	}
	
	public static FileConfiguration getData() {
		return Tomahawk;
	}

	public static void saveData() {
		// Try to save the data if it is changed
		try {
			Tomahawk.save(tfile);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Tomahawk.yml!");
		} // Error if it cannot be written
	}

	public static void reloadData() {
		// Get new data from the file
		Tomahawk = YamlConfiguration.loadConfiguration(tfile);
	}
	
	public static PluginDescriptionFile getDesc() {
		return plugin.getDescription();
	}
}
