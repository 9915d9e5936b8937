// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration, amplifier;

	public PotionEffect(final PotionEffectType type, final int duration, final int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	@Override
	public String toString() {
		// Bukkit's PotionEffect prints another format; this text is the stub's own.
		return type + " " + amplifier + " for " + duration + " ticks";
	}
}
