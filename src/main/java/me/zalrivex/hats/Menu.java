/*
 * Builds a chest menu from the config and turns clicks in it into helmet changes. onCommand fills
 * 27 slots with blank glass and places the three shop icons; the click handler recognises the menu
 * only by its configured title and each hat only by its display name. Both strings must be built
 * the same way in both methods, with & turned into §.
 */
package me.zalrivex.hats;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The /hats command opens a menu of the shop's hats. Clicking an owned one puts it on.
 */
public class Menu implements Listener, CommandExecutor {
	
	public Main plugin;

	public Menu(Main instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void menu(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// The title is the only test for this menu, so any other inventory given the same
		// configured title is handled here too.
		if(e.getInventory().getTitle().equals(plugin.getConfig().getString("Menu.Nome_Menu").replace("&", "§"))){
			// Items with no display name are not cancelled. The glass filler is named " ", so a
			// click on it is cancelled but matches no shop.
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			e.setCancelled(true);
			for(int i = 1; i <= 3; i++){
				String loja = "Shop.Loja"+i;
				// Names are compared ignoring case, after the same & to § conversion that
				// onCommand used to build them.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(plugin.getConfig().getString(loja+".Nome").replace("&", "§"))){
					if(p.hasPermission(plugin.getConfig().getString(loja+".Permission"))){
						// The clicked menu item itself is put on the head; no new stack is built
						// here.
						p.getInventory().setHelmet(e.getCurrentItem());
						p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoHat").replace("&", "§"));
					}else{
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroHat").replace("&", "§"));
					}
					// The menu closes whether the hat was worn or refused, so each opening allows
					// one choice.
					p.closeInventory();
					return;
				}
			}
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("hats")){
			if(!(sender instanceof Player)){
				sender.sendMessage("§4Comando para jogadores.");
				return true;
			}
			Player p = (Player) sender;
			Inventory menu = Bukkit.createInventory(p, 27, plugin.getConfig().getString("Menu.Nome_Menu").replace("&", "§"));
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
			ItemMeta vidro2 = vidro.getItemMeta();
			vidro2.setDisplayName(" ");
			vidro.setItemMeta(vidro2);
			// The same glass stack is placed in every slot; the loop below overwrites three of
			// them.
			for(int i = 0; i < 27; i++) menu.setItem(i, vidro);
			for(int i = 1; i <= 3; i++){
				String loja = "Shop.Loja"+i;
				// Icone is read as a numeric block id, not a material name.
				ItemStack chapeu = new ItemStack(Material.getMaterial(plugin.getConfig().getInt(loja+".Icone")));
				ItemMeta chapeu2 = chapeu.getItemMeta();
				chapeu2.setDisplayName(plugin.getConfig().getString(loja+".Nome").replace("&", "§"));
				chapeu.setItemMeta(chapeu2);
				// For i = 1, 2 and 3 this gives slots 10, 13 and 16, on the middle row, whose
				// slots run from 9 to 17.
				menu.setItem(7+3*i, chapeu);
			}
			p.openInventory(menu);
		}
		// True is returned on every path, so Bukkit never shows this command's usage text.
		return true;
	}
}
