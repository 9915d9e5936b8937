// Stand-in for Bukkit's BukkitRunnable: the stand-in server runs it on its ticks.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
	public Plugin plugin;
	private long next, period;
	private boolean cancelled;

	public void runTaskLater(final Plugin plugin, final long delay) {
		runTaskTimer(plugin, delay, 0);
	}

	public void runTaskTimer(final Plugin plugin, final long delay, final long period) {
		this.plugin = plugin;
		this.period = period;
		next = Bukkit.getServer().ticks + Math.max(1, delay);
		Bukkit.getServer().tasks.add(this);
	}

	public void cancel() {
		cancelled = true;
	}

	/** Runs the task when it is due at this tick; true once it is done. */
	public boolean tick(final long now) {
		if (!cancelled && now >= next) {
			run();
			cancelled |= period <= 0;
			next = now + period;
		}
		return cancelled;
	}
}
