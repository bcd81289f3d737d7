// Stand-in for Vault's economy, in memory.
package net.milkbowl.vault.economy;

import java.util.*;

public class Economy {
	final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String player) { return balances.getOrDefault(player, 0.0); }
	public boolean has(String player, double amount) { return getBalance(player) >= amount; }
	public void depositPlayer(String player, double amount) { balances.merge(player, amount, Double::sum); }
	/**
	 * Unlike in Vault, a withdrawal here returns nothing and is never refused.
	 */
	public void withdrawPlayer(String player, double amount) { depositPlayer(player, -amount); }
}
