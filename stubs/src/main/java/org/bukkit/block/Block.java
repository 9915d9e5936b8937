// Stand-in for Bukkit's Block: a place in the flat world with its material and metadata.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.FixedMetadataValue;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	public final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();

	public Block(final World world, final int x, final int y, final int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		type = y < 64 ? Material.STONE : Material.AIR;
	}

	public Material getType() {
		return type;
	}

	public void setType(final Material type) {
		Bukkit.getServer().print("Block " + x + " " + y + " " + z + ": " + this.type + " -> " + type);
		this.type = type;
	}

	public Location getLocation() {
		return new Location(world, x, y, z, 0, 0);
	}

	/**
	 * One value per key here, whatever the plugin; Bukkit keeps one per plugin under each key.
	 */
	public void setMetadata(final String key, final FixedMetadataValue value) {
		metadata.put(key, value);
	}
}
