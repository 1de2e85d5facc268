// Stand-in for the Minecraft server that hosts the plug-in, not the real host: it loads the
// plug-in through plugin.yml, then reads console lines "op <name>", "join <name>" and
// "<name> /<command> [args...]" until its input ends; the name "console" stands for the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		new Server().run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/**
	 * Bukkit's Server is an interface with no such method; here run itself builds a new plug-in
	 * from plugin.yml, enables it and plays the console lines, printing each line's exception so
	 * the next line still runs.
	 */
	public void run(BufferedReader console) throws Exception {
		new File("plugins").mkdir();
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		Bukkit.server = this;
		plugin.onEnable();
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words.length == 2 && words[0].equals("op")) {
					ops.add(words[1]);
				} else if (words.length == 2 && words[0].equals("join")) {
					Player player = new Player(words[1], ops);
					players.put(words[1], player);
					pluginManager.callEvent(new PlayerJoinEvent(player));
				} else if (words.length >= 2 && words[1].startsWith("/")) {
					String label = words[1].substring(1);
					PluginCommand command = plugin.getCommand(label);
					CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : players.get(words[0]);
					if (sender == null) {
						System.out.println("Unknown player: " + words[0]);
					} else if (command == null) {
						System.out.println("Unknown command: " + label);
					} else {
						command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
					}
				} else if (!line.isBlank()) {
					System.out.println("Unknown console line: " + line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
