// Stand-in for Bukkit's ChatColor, with the one colour the plugin uses.
package org.bukkit;

public enum ChatColor {
	RED;

	@Override
	public String toString() {
		return "§c";
	}
}
