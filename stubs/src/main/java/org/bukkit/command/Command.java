// Stand-in for Bukkit's Command.
package org.bukkit.command;

public class Command {
	protected final String name;

	public Command(final String name) {
		this.name = name;
	}
}
