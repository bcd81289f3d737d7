// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

/**
 * A class here; Bukkit's is an interface.
 */
public class ItemMeta {
	String name;
	List<String> lore;

	public String getDisplayName() { return name; }
	public void setDisplayName(String name) { this.name = name; }
	public boolean hasDisplayName() { return name != null; }
	public void setLore(List<String> lore) { this.lore = lore; }
	@Override public String toString() { return name + (lore == null ? "" : " " + lore); }
}
