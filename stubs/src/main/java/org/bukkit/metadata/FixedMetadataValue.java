// Stand-in for Bukkit's FixedMetadataValue.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue {
	/**
	 * Bukkit gives these through methods such as value(), not public fields.
	 */
	public final Plugin plugin;
	public final Object value;

	public FixedMetadataValue(final Plugin plugin, final Object value) {
		this.plugin = plugin;
		this.value = value;
	}
}
