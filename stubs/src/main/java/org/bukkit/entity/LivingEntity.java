// Stand-in for Bukkit's LivingEntity: health, damage and potion effects.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
	private double health = 20;
	public final List<PotionEffect> effects = new ArrayList<PotionEffect>();

	public LivingEntity(final String name, final Location location) {
		super(name, location);
	}

	public double getHealth() {
		return health;
	}

	public Location getEyeLocation() {
		return location.add(0, 1.62, 0);
	}

	/**
	 * Takes the plain amount off health, floor 0; Bukkit applies armor and fires damage events.
	 */
	public void damage(final double amount, final Entity source) {
		health = Math.max(0, health - amount);
		Bukkit.getServer().print(getName() + " takes " + amount + " damage from " + source.getName() + ", health " + health);
	}

	public boolean addPotionEffect(final PotionEffect effect) {
		Bukkit.getServer().print(getName() + " gets " + effect);
		return effects.add(effect);
	}
}
