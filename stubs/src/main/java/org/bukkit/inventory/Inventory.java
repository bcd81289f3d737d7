// Stand-in inventory.
package org.bukkit.inventory;

public class Inventory {
	final String title;
	final ItemStack[] items;

	/**
	 * Bukkit creates inventories via createInventory instead.
	 */
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getTitle() { return title; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public ItemStack getItem(int slot) { return items[slot]; }

	@Override
	public String toString() {
		String s = title;
		for (int i = 0; i < items.length; i++) if (items[i] != null) s += "\n " + i + ": " + items[i];
		return s;
	}
}
