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
 * Holds the loaded Molotov.yml config; all state is static, so setup must run before getData,
 * saveData or getDesc.
 */
public class MolotovFile {
	
	private MolotovFile() {}
	
	static MolotovFile instance = new MolotovFile();
	
	static Plugin plugin;
	// Class to interpret the Molotov file
	static FileConfiguration Molotov;
	
	static File mfile;
	
	
	public static MolotovFile getInstance(){
		return instance;
	}
	
	public static void setup(Plugin plugin){
		MolotovFile.plugin = plugin;
		// If there is no CODWeapons folder in the plugins folder, create the folder
		if(!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
		// The file lives in the Weapons subfolder of the data folder, the same relative path used
		// for the bundled resource.
		mfile = new File(plugin.getDataFolder().getPath() + "/Weapons/", "Molotov.yml");
		// If there is not Molotov.yml, created the default file
		if (!mfile.exists()) {
			try {
				// Overwrite is true, but it only runs when the file is absent, so an edited file
				// is never replaced.
				plugin.saveResource("Weapons/Molotov.yml", true);
			}
			catch(Exception e) {
				Bukkit.getServer().getConsoleSender().sendMessage("§c§lCould not create Weapons folder!");
			}
		}
		// Loads even if the copy failed; a missing file yields an empty configuration.
		Molotov = YamlConfiguration.loadConfiguration(mfile);
	}
	
	public static FileConfiguration getData() {
		return Molotov;
	}

	public static void saveData() {
		// Try to save the data if it is changed
		try {
			Molotov.save(mfile);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save Molotov.yml!");
		} // Error if it cannot be written
	}

	public static void reloadData() {
		// Get new data from the file
		Molotov = YamlConfiguration.loadConfiguration(mfile);
	}
	
	public static PluginDescriptionFile getDesc() {
		return plugin.getDescription();
	}
}
