// Stand-in for the Bukkit API's Bukkit class: static access to the stand-in Server that runs.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static CommandSender getConsoleSender() {
		return new CommandSender() {
			public void sendMessage(String message) {
				System.out.println(message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}

			public boolean isOp() {
				return true;
			}
		};
	}
}
