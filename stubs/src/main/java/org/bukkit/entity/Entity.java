// Stand-in for Bukkit's Entity: a thing in the world with a place, a velocity, fire ticks and metadata.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class Entity {
	private final String name;
	public Location location;
	public Vector velocity = new Vector(0, 0, 0);
	public boolean onGround;
	private boolean dead;
	private int fireTicks;
	public final Map<String, FixedMetadataValue> metadata = new HashMap<String, FixedMetadataValue>();

	public Entity(final String name, final Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the held Location itself, so editing it moves the entity; Bukkit returns a copy.
	 */
	public Location getLocation() {
		return location;
	}

	public void setVelocity(final Vector velocity) {
		this.velocity = velocity;
	}

	public boolean isOnGround() {
		return onGround;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		location.getWorld().entities.remove(this);
	}

	public boolean hasMetadata(final String key) {
		return metadata.containsKey(key);
	}

	/**
	 * One value per key, whatever the plugin; Bukkit keeps one per plugin.
	 */
	public void setMetadata(final String key, final FixedMetadataValue value) {
		metadata.put(key, value);
	}

	public List<Entity> getNearbyEntities(final double x, final double y, final double z) {
		final List<Entity> near = location.getWorld().getNearbyEntities(location, x, y, z);
		near.remove(this);
		return near;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(final int ticks) {
		Bukkit.getServer().print(name + " burns for " + ticks + " ticks");
		fireTicks = ticks;
	}
}
