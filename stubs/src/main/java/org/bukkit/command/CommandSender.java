// Stand-in sender, as itself the console.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	protected final String prefix;

	public CommandSender(String prefix) { this.prefix = prefix; }

	/**
	 * Stores, prints; Bukkit sends to sender.
	 */
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(prefix + message);
	}
}
