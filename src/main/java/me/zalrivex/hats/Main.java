/*
 * Starts the plugin by looking up a Vault economy into the static money field, copying the default
 * config, and registering Menu and Shop objects both as event listeners and as executors for the
 * hats and hatshop commands. Shop reads money only when a menu click is handled, so the lookup has
 * to run first.
 */
package me.zalrivex.hats;

import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Permission perm = null;
	public static Economy money = null;
	public static ArrayList<String> hat = new ArrayList<String>();

	public void onEnable(){
		// Runs before the listeners are registered, so Main.money is already looked up by the time
		// a shop click can be handled.
		setupEconomy();
		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aPlugin ligado.");
		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aCriador: §8ExemploAutor");
		saveDefaultConfig();
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Menu(this), this);
		pm.registerEvents(new Shop(this), this);
		getCommand("hats").setExecutor(new Menu(this));
		getCommand("hatshop").setExecutor(new Shop(this));
	}
	/**
	 * Shuts the server down when no plugin named Vault is loaded. Otherwise it stores the
	 * registered Economy provider, and money stays null when none is registered, which Shop checks
	 * before charging.
	 */
	private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
        	getServer().getConsoleSender().sendMessage("§2[F_Hats] §aVault nao encontrado, desligando servidor.");
            Bukkit.shutdown();
            return true;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        money = rsp.getProvider();
        return money != null;
    }
	public void onDisable(){
		getServer().getConsoleSender().sendMessage("§2[F_Hats] §aPlugin desligado.");
	}
}
