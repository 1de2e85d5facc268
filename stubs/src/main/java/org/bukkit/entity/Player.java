// Stand-in for the Bukkit API's Player: an online player of the stand-in server, whose messages
// print as "[name] message". Operators hold every permission, others none.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> ops;

	public Player(String name, Set<String> ops) {
		this.name = name;
		this.ops = ops;
	}

	public boolean hasPermission(String permission) {
		return isOp();
	}

	public boolean isOp() {
		return ops.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isFlying() {
		return false;
	}

	public GameMode getGameMode() {
		return GameMode.SURVIVAL;
	}

	public String getName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	public int getLevel() {
		return 0;
	}

	public double getHealth() {
		return 20.0;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return true;
	}
}
