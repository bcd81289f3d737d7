/*
 * Runs the plugin through the stub Server's console script and checks console lines, player
 * messages, open inventories and helmets. run() builds a fresh server in a temporary folder, with
 * or without Vault, loads the plugin named in plugin.yml, and feeds it the given lines. It returns
 * everything the console was sent, including output from the plugins being disabled when the
 * script ends.
 */
package me.zalrivex.hats;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class HatsTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	List<String> run(boolean vault, String... lines) throws Exception {
		server = new Server(folder.getRoot(), vault);
		server.load();
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return server.getConsoleSender().messages;
	}

	@Test public void enableWithVault() throws Exception {
		// With no script lines, the server disables its plugins right after loading.
		assertEquals("§2[F_Hats] §aPlugin desligado.", run(true).get(2));
		assertSame(server.economy, Main.money);
		assertTrue(new File(folder.getRoot(), "F_Hats/config.yml").exists());
	}

	@Test public void enableWithoutVaultShutsDown() throws Exception {
		List<String> console = run(false, "hats");
		assertEquals("§2[F_Hats] §aVault nao encontrado, desligando servidor.", console.get(0));
		assertEquals(4, console.size());
	}

	@Test public void hatshopForPlayersOnly() throws Exception {
		assertEquals("§4Comando para jogadores.", run(true, "as ana hatshop", "hatshop").get(2));
		assertEquals("PUMPKIN §6Chapeu de Abobora [§fCusto: §b300]", server.player("ana").open.getItem(16).toString());
	}

	@Test public void shopClickChargesGrantsOrRefuses() throws Exception {
		run(true, "as ana hatshop", "click ana 10", "eco ana 150", "as ana hatshop", "click ana 0", "click ana 10",
				"as ana hatshop", "click ana 10");
		// The eco line deposits straight into the stub economy, so 50 left out of 150 means the
		// purchases took 100 in total.
		assertEquals(50, server.economy.getBalance("ana"), 0);
		Main.money = null;
		server.run(new BufferedReader(new StringReader("as ana hatshop\nclick ana 16")));
		assertEquals("[§cVoce nao tem dinheiro suficiente., §aChapeu comprado!, §cVoce ja tem este chapeu., §cVoce nao tem dinheiro suficiente.]", server.player("ana").messages.toString());
	}

	@Test public void hatsForPlayersOnly() throws Exception {
		assertEquals("§4Comando para jogadores.", run(true, "as ana hats", "hats").get(2));
		// Slot 16 is 7+3*3, which holds the third shop's icon; the stub prints it as the material
		// followed by the display name.
		assertEquals("PUMPKIN §6Chapeu de Abobora", server.player("ana").open.getItem(16).toString());
	}

	@Test public void menuClickWearsOnlyOwnedHats() throws Exception {
		// The pex line grants hats.cacto. A click on slot 0 hits glass and sends no message, slot
		// 16 is refused, and after reopening, slot 13 puts the cactus on.
		run(true, "pex user bob add hats.cacto", "as bob hats", "click bob 0", "click bob 16", "as bob hats", "click bob 13");
		Player bob = server.player("bob");
		assertEquals("[§cVoce nao tem este chapeu., §aChapeu colocado!]", bob.messages.toString());
		// In the stub player inventory, slot 39 is the helmet slot.
		assertEquals("CACTUS §aChapeu de Cacto", bob.getInventory().getItem(39).toString());
		// The open inventory is back to the player's own, so the menu was closed after the last
		// click.
		assertSame(bob.getInventory(), bob.open);
	}
}
