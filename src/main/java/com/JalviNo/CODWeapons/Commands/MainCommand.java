/*
 * Sends players who type /weapons update on to UpdateCommand.update, and answers the console or
 * any other arguments with an error line.
 */
package com.JalviNo.CODWeapons.Commands;

import com.JalviNo.CODWeapons.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The executor of /weapons. Only players can use it, and its one subcommand is update.
 */
public class MainCommand implements CommandExecutor {

	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String label, final String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.WeaponSignature + "§cOnly a player can use this command");
		} else if (args.length == 1 && args[0].equalsIgnoreCase("update")) {
			UpdateCommand.update((Player) sender, args);
		} else {
			sender.sendMessage(Main.WeaponSignature + "§cUsage: §e/weapons update");
		}
		// True in every branch keeps Bukkit from also sending the usage text from plugin.yml.
		return true;
	}
}
