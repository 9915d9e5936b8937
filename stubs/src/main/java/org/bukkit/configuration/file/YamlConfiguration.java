// Stand-in for Bukkit's YamlConfiguration, loading with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A missing or unreadable file gives an empty configuration, as in Bukkit. */
	public static YamlConfiguration loadConfiguration(final File file) {
		final YamlConfiguration config = new YamlConfiguration();
		try (Reader r = new FileReader(file)) {
			final Map<String, Object> loaded = new Yaml().load(r);
			if (loaded != null) {
				config.values.putAll(loaded);
			}
		} catch (final Exception e) {
			Bukkit.getServer().getLogger().warning("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
