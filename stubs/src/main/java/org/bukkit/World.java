// Stand-in for Bukkit's World: one flat world, stone below y=64 and air above, with its players and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final List<Entity> entities = new ArrayList<Entity>();

	/** The same Block object for the same place, so blocks compare and hash as in Bukkit. */
	public Block getBlockAt(final int x, final int y, final int z) {
		return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(this, x, y, z));
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(entities);
	}

	public Item dropItem(final Location l, final ItemStack stack) {
		final Item item = new Item(l, stack);
		entities.add(item);
		return item;
	}

	/** The stand-in shows the explosion; with power 0 it breaks nothing, as in Minecraft. */
	public boolean createExplosion(final Location l, final float power) {
		Bukkit.getServer().print("Explosion at " + l + " with power " + power);
		return true;
	}

	/** The entities in the box of half sizes x, y and z around l; a living one stands 1.8 high. */
	public List<Entity> getNearbyEntities(final Location l, final double x, final double y, final double z) {
		final List<Entity> near = new ArrayList<Entity>();
		for (final Entity e : entities) {
			final Location o = e.getLocation();
			final double top = e instanceof LivingEntity ? o.y + 1.8 : o.y;
			if (Math.abs(o.x - l.x) <= x && l.y >= o.y - y && l.y <= top + y && Math.abs(o.z - l.z) <= z) {
				near.add(e);
			}
		}
		return near;
	}
}
