// Stand-in for Bukkit's Material of the numeric-id era, with the materials the plugin and its weapon files use.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), FIRE(51), LEVER(69), STONE_BUTTON(77), IRON_AXE(258), SLIME_BALL(341), GLASS_BOTTLE(374), FIREWORK_CHARGE(402);

	private final int id;

	Material(final int id) {
		this.id = id;
	}

	public static Material getMaterial(final int id) {
		for (final Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
