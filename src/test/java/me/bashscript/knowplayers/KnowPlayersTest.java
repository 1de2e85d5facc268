/*
 * Runs the KnowPlayers plug-in end to end from console scripts. Each test calls start, which wipes
 * the plugins folder, optionally seeds lang.yml, then runs a new Server over the given lines while
 * capturing System.out. Assertions match that text, colour codes included, or reread lang.yml;
 * player messages carry a "[name] " prefix and console messages none. Tests share the folder and
 * System.out, so running them concurrently would mix their files and output.
 */
package me.bashscript.knowplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Starts the stand-in server, which loads the plug-in through plugin.yml, and types console lines. */
class KnowPlayersTest {
	/**
	 * Relative to the working folder, the same place Server.run creates plugins in; tests read the
	 * saved language back from here.
	 */
	private static final File LANG = new File("plugins/KnowPlayers/lang.yml");

	/** Runs a server start in the working folder, with lang.yml holding language, or none if null. */
	private static String start(String language, String... console) throws Exception {
		if (new File("plugins").exists()) {
			try (Stream<Path> files = Files.walk(Path.of("plugins"))) {
				// Reverse order deletes children before their parents, since File.delete leaves a
				// non-empty folder in place without throwing.
				files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		if (language != null) {
			LANG.getParentFile().mkdirs();
			// With null no file exists, so the plug-in takes its first-start path, which the first
			// test expects to write en_EN.
			Files.writeString(LANG.toPath(), "language: " + language + "\n");
		}
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The finally restores the real stream even if run throws, so later output is not
		// swallowed.
		System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
		try {
			new Server().run(new BufferedReader(new StringReader(String.join("\n", console))));
		} finally {
			System.setOut(out);
		}
		return bytes.toString(StandardCharsets.UTF_8);
	}

	@Test
	void enableWritesOrReadsTheLanguage() throws Exception {
		start(null);
		assertEquals("en_EN", YamlConfiguration.loadConfiguration(LANG).getString("language"));
		assertTrue(start("de_DE").contains("Plugin wurde geladen"));
		assertTrue(start("xx_XX").contains("Error: §cWrong Language!"));
	}

	@Test
	void firstStartLoadsEnglish() throws Exception {
		String out = start(null, "join alice", "alice /knowplayers");
		// startsWith works because onEnable prints before any console line is read.
		assertTrue(out.startsWith("§7[§6Know§3Players§7] §r§aPlugin has been loaded\n"));
		assertTrue(out.contains("[alice] §eDeveloper: §f§lExampleDev\n"));
	}

	@Test
	void infoShowsOwnDetailsToOpsOnly() throws Exception {
		String out = start("en_EN", "op alice", "join alice", "join bob", "alice /info", "bob /info");
		assertTrue(out.contains("[alice] §9==========[ §6Know§3Players §9]==========\n[alice] ████████\n"));
		assertTrue(out.contains("[alice] §eUsername: §f§lalice\n"));
		assertTrue(out.contains("[bob] §7[§6Know§3Players§7] §r§4§lError: §cYou aren't allowed to do this!\n[bob] /info [player]\n"));
	}

	@Test
	void infoShowsAnotherPlayer() throws Exception {
		String out = start("en_EN", "op alice", "join alice", "join bob", "alice /info bob");
		// Another player's head comes out 4 blocks wide, and its last row is followed directly by
		// the flying line.
		assertTrue(out.contains("[alice] ████\n[alice] §eis Flying: §f§lfalse\n"));
		assertTrue(out.contains("[alice] §eUsername: §f§lbob\n"));
		assertTrue(out.endsWith("[alice] §9==========[ §6Know§3Players §9]==========\n"));
	}

	@Test
	void infoAboutAnotherPlayerFails() throws Exception {
		String out = start("en_EN", "op alice", "join alice", "join bob", "alice /info nobody", "bob /info alice", "console /info alice");
		assertTrue(out.contains("[alice] §7[§6Know§3Players§7] §r§4§lError: §cThis Player isn't online!\n[alice] /info [player]\n"));
		// The console sender's error has no [name] prefix and ends the output because it comes
		// from the last line.
		assertTrue(out.endsWith("\n§7[§6Know§3Players§7] §r§4§lError: §cOnly players can do this!\n"));
		assertTrue(out.contains("[bob] §7[§6Know§3Players§7] §r§4§lError: §cYou aren't allowed to do this!\n[bob] /info [player]\n"));
	}

	@Test
	void knowPlayersShowsTheVersion() throws Exception {
		String out = start("en_EN", "join alice", "alice /knowplayers", "console /knowplayers");
		assertTrue(out.contains("[alice] §eVersion: §f§l1.0\n"));
		assertTrue(out.contains("\n§eVersion: §f§l1.0\n"));
	}

	@Test
	void knowPlayersChangesTheLanguage() throws Exception {
		String out = start("en_EN", "op alice", "join alice", "alice /knowplayers lang de_DE", "alice /knowplayers",
				"alice /knowplayers lang de_DE", "alice /knowplayers lang xx_XX");
		assertEquals("de_DE", YamlConfiguration.loadConfiguration(LANG).getString("language"));
		assertTrue(out.contains("Die Sprache ist nun de_DE!\n[alice] §9==========[ §6Know§3Players §9]==========\n"
				+ "[alice] §eVersion: §f§l1.0\n[alice] §eEntwickler: "));
		// After the switch, repeating de_DE is refused and later errors come in German.
		assertTrue(out.contains("Error: §cDie Sprache ist bereits de_DE!\n[alice] /knowplayers [lang"));
		assertTrue(out.contains("Error: §cFalsche Argumente!\n"));
	}

	@Test
	void joinTellsOpsTheCountAndIp() throws Exception {
		String out = start("en_EN", "op alice", "join bob", "join alice");
		// bob joined first and alice is stored before her event fires, so the count is 2; the
		// message holds newlines, so only its first line gets the prefix.
		assertTrue(out.contains("[alice] §9==========[ §6Know§3Players §9]==========\n§eCurrent Players Online: §f§l2§r\n"
				+ "§eYour IP: §f§l127.0.0.1§r\n"));
		// bob is not an operator, so his join sends him nothing.
		assertFalse(out.contains("[bob]"));
	}
}
