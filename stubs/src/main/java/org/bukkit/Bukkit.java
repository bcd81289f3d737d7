// Stand-in for Bukkit's calls to the Server.
package org.bukkit;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;

public class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static CommandSender getConsoleSender() { return server.console; }
	public static void dispatchCommand(CommandSender sender, String line) { server.dispatchCommand(sender, line); }
	public static void shutdown() { server.running = false; }
	/**
	 * The owner is ignored here; in Bukkit it becomes the inventory's holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) { return new Inventory(size, title); }
}
