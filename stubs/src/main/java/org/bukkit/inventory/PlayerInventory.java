// Stand-in player inventory; 39 is the helmet.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() { super(41, "Inventory"); }

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
		System.out.println("helmet: " + helmet);
	}
}
