// Stand-in click, taken as it happens.
package org.bukkit.event.inventory;

import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent {
	final Player player;
	final Inventory inventory;
	final ItemStack item;

	public InventoryClickEvent(Player player, int slot) {
		this.player = player;
		inventory = player.open;
		item = inventory.getItem(slot);
	}

	public Player getWhoClicked() { return player; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getCurrentItem() { return item; }
	/**
	 * This is ignored here; in Bukkit, cancelling stops the click from moving items.
	 */
	public void setCancelled(boolean cancelled) {}
}
