// Stand-in for the third-party updater that the plugin ships in its jar. Its release server can't be had, so
// plugins/Updater/config.yml points it at a host of this machine: {host}/{projectId}.json lists the project's
// files, newest last, as [{"name": "CODWeapons v0.2.0", "downloadUrl": "CODWeapons.jar"}].
package com.JalviNo.CODWeapons;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Updater {
	public enum UpdateType {
		DEFAULT, NO_DOWNLOAD
	}

	public enum UpdateResult {
		SUCCESS, NO_UPDATE, DISABLED, FAIL_DOWNLOAD, FAIL_HOST, UPDATE_AVAILABLE
	}

	private UpdateResult result;
	private String latestName;

	/** Checks for a newer file and, with DEFAULT, downloads it into the server's update folder. */
	public Updater(final Plugin plugin, final int projectId, final File file, final UpdateType type, final boolean announce) {
		final File plugins = plugin.getDataFolder().getParentFile();
		final File configFile = new File(plugins, "Updater/config.yml");
		if (!configFile.exists()) {
			// Unlike this stub, the real updater's default config holds an API key beside disable
			// and no host key; its server address is fixed in its code.
			final YamlConfiguration defaults = new YamlConfiguration();
			defaults.set("disable", false);
			defaults.set("host", "http://localhost:8080");
			try {
				defaults.save(configFile);
			} catch (final IOException e) {
				Bukkit.getServer().getLogger().warning("Could not write " + configFile + ": " + e);
			}
		}
		final YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		if (config.getBoolean("disable")) {
			result = UpdateResult.DISABLED;
			return;
		}
		final URL list;
		final String downloadUrl;
		try {
			list = new URL(config.getString("host") + "/" + projectId + ".json");
			final List<Map<String, Object>> files;
			try (InputStream in = list.openStream()) {
				files = new Yaml().load(in);
			}
			latestName = (String) files.get(files.size() - 1).get("name");
			downloadUrl = (String) files.get(files.size() - 1).get("downloadUrl");
			if (!isNewer(latestName.substring(latestName.lastIndexOf(" v") + 2), plugin.getDescription().getVersion())) {
				result = UpdateResult.NO_UPDATE;
				return;
			}
		} catch (final Exception e) {
			// Any failure here, a version part that is not a number included, gives FAIL_HOST,
			// which only this stub has; the real updater reports an unreachable server as
			// FAIL_DBO.
			result = UpdateResult.FAIL_HOST;
			return;
		}
		if (type == UpdateType.NO_DOWNLOAD) {
			result = UpdateResult.UPDATE_AVAILABLE;
			return;
		}
		final File out = new File(plugins, "update/" + file.getName());
		try (InputStream in = new URL(list, downloadUrl).openStream()) {
			out.getParentFile().mkdirs();
			Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
			result = UpdateResult.SUCCESS;
			if (announce) {
				Bukkit.getServer().getLogger().info("Downloaded " + latestName + " into " + out);
			}
		} catch (final IOException e) {
			result = UpdateResult.FAIL_DOWNLOAD;
		}
	}

	/** Compares the versions number by number. */
	private static boolean isNewer(final String remote, final String local) {
		final String[] r = remote.split("\\."), l = local.split("\\.");
		for (int i = 0; i < Math.max(r.length, l.length); i++) {
			final int a = i < r.length ? Integer.parseInt(r[i]) : 0, b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}
}
