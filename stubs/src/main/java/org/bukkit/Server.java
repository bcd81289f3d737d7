// Stand-in Minecraft server with a console.
package org.bukkit;

import java.io.*;
import java.util.*;
import net.milkbowl.vault.economy.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.*;
import org.yaml.snakeyaml.*;

public class Server {
	final PluginManager pluginManager = new PluginManager();
	final ServicesManager servicesManager = new ServicesManager();
	final CommandSender console = new CommandSender("");
	final Map<String, Player> players = new HashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final Economy economy = new Economy();
	final File folder;
	boolean running = true;

	public Server(File folder, boolean vault) {
		this.folder = folder;
		Bukkit.server = this;
		if (vault) {
			pluginManager.plugins.put("Vault", new JavaPlugin());
			servicesManager.register(Economy.class, economy);
		}
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public CommandSender getConsoleSender() { return console; }
	public Player player(String name) { return players.computeIfAbsent(name, Player::new); }

	public void load() throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String name = (String) yml.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.server = this;
		plugin.folder = new File(folder, name);
		for (String command : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put(command, new Command(command));
		pluginManager.plugins.put(name, plugin);
		// Bukkit calls onLoad before onEnable; this stub only enables the plugin.
		plugin.onEnable();
	}

	void dispatchCommand(CommandSender sender, String line) {
		String[] w = line.split(" ");
		Command command = commands.get(w[0]);
		// The executor's result is dropped here, while Bukkit sends the command's usage text when
		// it returns false.
		if (command != null) command.executor.onCommand(sender, command, w[0], Arrays.copyOfRange(w, 1, w.length));
		else if (line.matches("pex user \\S+ add \\S+")) player(w[2]).permissions.add(w[4]);
		else sender.sendMessage("Unknown command.");
	}

	void console(String line) throws ReflectiveOperationException {
		String[] w = line.split(" ", 3);
		if (w[0].equals("as")) dispatchCommand(player(w[1]), w[2]);
		else if (w[0].equals("click")) pluginManager.callEvent(new InventoryClickEvent(player(w[1]), Integer.parseInt(w[2])));
		else if (w[0].equals("eco")) {
			economy.depositPlayer(w[1], Double.parseDouble(w[2]));
			console.sendMessage(w[1] + ": " + economy.getBalance(w[1]));
		} else dispatchCommand(console, line);
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; running && (line = in.readLine()) != null && !line.equals("stop"); )
			try { console(line); } catch (Exception e) { console.sendMessage(e.toString()); }
		for (JavaPlugin plugin : pluginManager.plugins.values()) plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length == 0);
		server.load();
		server.run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
