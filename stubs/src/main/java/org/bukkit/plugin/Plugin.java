// Stand-in for Bukkit's Plugin and JavaPlugin: its description, data folder, file, config and commands, on real files.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class Plugin {
	public PluginDescriptionFile description;
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return new File(Bukkit.getServer().folder, "plugins/" + getName());
	}

	public File getFile() {
		return new File(Bukkit.getServer().folder, "plugins/" + getName() + ".jar");
	}

	public PluginCommand getCommand(final String name) {
		return Bukkit.getServer().commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Loads only the file, with no defaults; Bukkit also takes defaults from the jar's
		// config.yml.
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (final IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save config.yml: " + e);
		}
	}

	public void saveDefaultConfig() {
		if (!new File(getDataFolder(), "config.yml").exists()) {
			saveResource("config.yml", false);
		}
	}

	/** Copies a resource of the plugin's jar into the data folder, under the same path. */
	public void saveResource(final String path, final boolean replace) {
		final File out = new File(getDataFolder(), path);
		try (InputStream in = getClass().getResourceAsStream("/" + path)) {
			if (in == null) {
				throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
			}
			// An existing file with replace false is skipped silently; Bukkit logs a warning
			// instead.
			if (replace || !out.exists()) {
				out.getParentFile().mkdirs();
				Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (final IOException e) {
			Bukkit.getServer().getLogger().severe("Could not save " + out + ": " + e);
		}
	}
}
