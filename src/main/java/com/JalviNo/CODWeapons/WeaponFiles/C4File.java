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
 * Holds the loaded C4.yml config; all state is static, so setup must run before getData, saveData
 * or getDesc.
 */
public class C4File {
	
	private C4File() {}
	
	static C4File instance = new C4File();
	
	static Plugin plugin;
	// Class to interpret the C4 file
	static FileConfiguration C4;
	
	static File cfile;
	
	
	public static C4File getInstance(){
		return instance;
	}
	
	public static void setup(Plugin plugin){
		C4File.plugin = plugin;
		// If there is no CODWeapons folder in the plugins folder, create the folder
		if(!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdir();
        }
		// The file lives in the Weapons subfolder of the data folder, the same relative path used
		// for the bundled resource.
		cfile = new File(plugin.getDataFolder().getPath() + "/Weapons/", "C4.yml");
		// If there is no C4.yml, created the default file
		if (!cfile.exists()) {
			try {
				// Overwrite is true, but it only runs when the file is absent, so an edited file
				// is never replaced.
				plugin.saveResource("Weapons/C4.yml", true);
			}
			catch(Exception e) {
				Bukkit.getServer().getConsoleSender().sendMessage("§c§lCould not create Weapons folder!");
			} // Send error message if it cannot be written
		}
		// Loads even if the copy failed; a missing file yields an empty configuration.
		C4 = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public static FileConfiguration getData() {
		return C4;
	}

	public static void saveData() {
		// Try to save the data if it is changed
		try {
			C4.save(cfile);
		}
		catch (IOException e) {
			Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save C4.yml!");
		} // Error if it cannot be written
	}

	public static void reloadData() {
		// Get new data from the file
		C4 = YamlConfiguration.loadConfiguration(cfile);
	}
	
	public static PluginDescriptionFile getDesc() {
		return plugin.getDescription();
	}
}
