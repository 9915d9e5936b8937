// Stand-in for Bukkit's FileConfiguration: flat keys and their values, saved as YAML through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();

	public boolean getBoolean(final String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(final String path) {
		return (int) getDouble(path);
	}

	public double getDouble(final String path) {
		final Object v = values.get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public String getString(final String path) {
		final Object v = values.get(path);
		return v == null ? null : v.toString();
	}

	/**
	 * Paths stay flat keys; Bukkit splits them at dots into sections, so a.b saves nested there.
	 */
	public void set(final String path, final Object value) {
		values.put(path, value);
	}

	public void save(final File file) throws IOException {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer w = new FileWriter(file)) {
			new Yaml(options).dump(values, w);
		}
	}
}
