// Stand-in player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	final String name;
	public final Set<String> permissions = new HashSet<>();
	final PlayerInventory inventory = new PlayerInventory();
	public Inventory open = inventory;

	public Player(String name) {
		super("[" + name + "] ");
		this.name = name;
	}

	public String getName() { return name; }
	/**
	 * Only granted names count here; Bukkit also grants operator and default permissions.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public PlayerInventory getInventory() { return inventory; }
	public void closeInventory() { open = inventory; }

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(prefix + inventory);
	}
}
