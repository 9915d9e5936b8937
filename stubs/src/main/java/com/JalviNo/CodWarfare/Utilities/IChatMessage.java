// Stand-in for the companion plugin's clickable chat message; the stand-in server has no clickable chat, so it
// sends one line with the hover lines and the command in brackets.
package com.JalviNo.CodWarfare.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class IChatMessage {
	private final String text;
	private final String clickText;
	private final List<String> lore = new ArrayList<String>();
	private String command = "";

	public IChatMessage(final String text, final String clickText) {
		this.text = text;
		this.clickText = clickText;
	}

	public IChatMessage addLoreLine(final String line) {
		lore.add(line);
		return this;
	}

	public IChatMessage addCommand(final String command) {
		this.command = command;
		return this;
	}

	public void send(final Player p) {
		p.sendMessage(text + clickText + " [" + String.join(" / ", lore) + "] [" + command + "]");
	}
}
