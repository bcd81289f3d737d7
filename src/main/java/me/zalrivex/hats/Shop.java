/*
 * Sells three permissions, configured under Shop.Loja1 to Shop.Loja3, through a 27-slot chest
 * menu. The hatshop command builds that menu from config and opens it. The click handler
 * recognizes the menu by its title and each offer by the clicked item's display name. It then
 * charges the player through Main.money and runs a configured console command that grants the
 * permission. Both methods turn & into § on config names in the same way, so the names written
 * onto the items match the names the handler compares against.
 */
package me.zalrivex.hats;

import java.util.ArrayList;
import java.util.List;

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

public class Shop implements Listener, CommandExecutor {
	
	public Main plugin;

	public Shop(Main instance) {
		this.plugin = instance;
	}
	
	/**
	 * Clicks in any inventory whose title differs from the converted Shop.Nome_Menu are left
	 * alone. Clicks on empty slots or on items without a display name return before cancelling, so
	 * the player can still move such items.
	 */
	@EventHandler
	public void shop(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getTitle().equals(plugin.getConfig().getString("Shop.Nome_Menu").replace("&", "§"))){
			if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || !e.getCurrentItem().getItemMeta().hasDisplayName()) return;
			e.setCancelled(true);
			int preco1 = plugin.getConfig().getInt("Shop.Loja1.Preco");
			int preco2 = plugin.getConfig().getInt("Shop.Loja2.Preco");
			int preco3 = plugin.getConfig().getInt("Shop.Loja3.Preco");
			String permi1 = plugin.getConfig().getString("Shop.Loja1.Permission");
			String permi2 = plugin.getConfig().getString("Shop.Loja2.Permission");
			String permi3 = plugin.getConfig().getString("Shop.Loja3.Permission");
			String nome1 = plugin.getConfig().getString("Shop.Loja1.Nome").replace("&", "§");
			String nome2 = plugin.getConfig().getString("Shop.Loja2.Nome").replace("&", "§");
			String nome3 = plugin.getConfig().getString("Shop.Loja3.Nome").replace("&", "§");
			String comando = plugin.getConfig().getString("Shop.Comando");
			// The comparison ignores case, and the first matching branch wins if two offers share
			// a name. The filler panes are named with a single space, so a click on a pane matches
			// no offer and is only cancelled.
			if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome1)){
				// A player who already has the offer's permission gets ErroShop2 and is not
				// charged.
				if(!p.hasPermission(permi1)){
					// A null money means no economy provider was found at startup, and that case
					// is handled like a short balance. For example, with Preco 500 and a balance
					// of 499, has fails, nothing is withdrawn, and the player gets ErroShop.
					if(Main.money != null && Main.money.has(p.getName(), preco1)){
						Main.money.withdrawPlayer(p.getName(), preco1);
						// In the Shop.Comando template, {jogador} becomes the player's name and
						// {permi} becomes this offer's permission. The command runs from the
						// console, so it does not depend on the player's own permissions.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), comando.replace("{jogador}", p.getName()).replace("{permi}", permi1));
						p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
						p.closeInventory();
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
					}
				}else{
					p.closeInventory();
					p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome2)){
				if(!p.hasPermission(permi2)){
					if(Main.money != null && Main.money.has(p.getName(), preco2)){
						Main.money.withdrawPlayer(p.getName(), preco2);
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), comando.replace("{jogador}", p.getName()).replace("{permi}", permi2));
						p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
						p.closeInventory();
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
					}
				}else{
					p.closeInventory();
					p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
				}
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(nome3)){
				if(!p.hasPermission(permi3)){
					if(Main.money != null && Main.money.has(p.getName(), preco3)){
						Main.money.withdrawPlayer(p.getName(), preco3);
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), comando.replace("{jogador}", p.getName()).replace("{permi}", permi3));
						p.sendMessage(plugin.getConfig().getString("Mensagens.SucessoShop").replace("&", "§"));
						p.closeInventory();
					}else{
						p.closeInventory();
						p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop").replace("&", "§"));
					}
				}else{
					p.closeInventory();
					p.sendMessage(plugin.getConfig().getString("Mensagens.ErroShop2").replace("&", "§"));
				}
			}
		}
	}
	
	/**
	 * Returns true on every path, so the server never shows a usage message. Senders other than
	 * players get an error instead of the menu.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("hatshop")){
			if(!(sender instanceof Player)){
				sender.sendMessage("§4Comando para jogadores.");
				return true;
			}
			// These prices only feed the lore text shown on each offer. The click handler reads
			// them again at the moment of the click.
			int gelon = plugin.getConfig().getInt("Shop.Loja1.Preco");
			int cactusn = plugin.getConfig().getInt("Shop.Loja2.Preco");
			int pumpkinn = plugin.getConfig().getInt("Shop.Loja3.Preco");
			// Icone is read as an integer and turned into a material through Material.getMaterial.
			int icone1 = plugin.getConfig().getInt("Shop.Loja1.Icone");
			int icone2 = plugin.getConfig().getInt("Shop.Loja2.Icone");
			int icone3 = plugin.getConfig().getInt("Shop.Loja3.Icone");
			String nome1 = plugin.getConfig().getString("Shop.Loja1.Nome").replace("&", "§");
			String nome2 = plugin.getConfig().getString("Shop.Loja2.Nome").replace("&", "§");
			String nome3 = plugin.getConfig().getString("Shop.Loja3.Nome").replace("&", "§");
			Player p = (Player) sender;
			Inventory shop = Bukkit.createInventory(p, 27, plugin.getConfig().getString("Shop.Nome_Menu").replace("&", "§"));
			// A single pane named with one space is reused in every filler slot. Because it has a
			// display name, the click handler cancels clicks on it.
			ItemStack vidro = new ItemStack(Material.THIN_GLASS);
			ItemMeta vidro2 = vidro.getItemMeta();
			vidro2.setDisplayName(" ");
			vidro.setItemMeta(vidro2);
			ItemStack gelo = new ItemStack(Material.getMaterial(icone1));
			ItemMeta gelo2 = gelo.getItemMeta();
			gelo2.setDisplayName(nome1);
			List<String> lore1 = new ArrayList<String>();
			lore1.add("§fCusto: §b"+gelon);
			gelo2.setLore(lore1);
			gelo.setItemMeta(gelo2);
			ItemStack cactus = new ItemStack(Material.getMaterial(icone2));
			ItemMeta cactus2 = cactus.getItemMeta();
			cactus2.setDisplayName(nome2);
			List<String> lore2 = new ArrayList<String>();
			lore2.add("§fCusto: §b"+cactusn);
			cactus2.setLore(lore2);
			cactus.setItemMeta(cactus2);
			ItemStack pumpkin = new ItemStack(Material.getMaterial(icone3));
			ItemMeta pumpkin2 = pumpkin.getItemMeta();
			pumpkin2.setDisplayName(nome3);
			List<String> lore3 = new ArrayList<String>();
			lore3.add("§fCusto: §b"+pumpkinn);
			pumpkin2.setLore(lore3);
			pumpkin.setItemMeta(pumpkin2);
			// Slots 0 to 26 make up three rows of nine. The offers sit in the middle row at slots
			// 10, 13 and 16, and every other slot holds the pane.
			shop.setItem(0, vidro);
			shop.setItem(1, vidro);
			shop.setItem(2, vidro);
			shop.setItem(3, vidro);
			shop.setItem(4, vidro);
			shop.setItem(5, vidro);
			shop.setItem(6, vidro);
			shop.setItem(7, vidro);
			shop.setItem(8, vidro);
			shop.setItem(9, vidro);
			shop.setItem(10, gelo);
			shop.setItem(11, vidro);
			shop.setItem(12, vidro);
			shop.setItem(13, cactus);
			shop.setItem(14, vidro);
			shop.setItem(15, vidro);
			shop.setItem(16, pumpkin);
			shop.setItem(17, vidro);
			shop.setItem(18, vidro);
			shop.setItem(19, vidro);
			shop.setItem(20, vidro);
			shop.setItem(21, vidro);
			shop.setItem(22, vidro);
			shop.setItem(23, vidro);
			shop.setItem(24, vidro);
			shop.setItem(25, vidro);
			shop.setItem(26, vidro);
			// The menu's title is the converted Shop.Nome_Menu, which is how the click handler
			// knows this inventory.
			p.openInventory(shop);
		}
		return true;
	}
}
