/*
 * On each join, reads the language from plugins/KnowPlayers/lang.yml and, for players with
 * knowplayers.use or op, sends a three-line framed message with the online player count and the
 * player's own IP in that language. The file is reloaded on every join, so language edits apply
 * without a restart.
 */
package me.bashscript.knowplayers.listener;

import java.io.File;
import java.util.ArrayList;

import me.bashscript.knowplayers.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

	private Main plugin;

	public PlayerJoinListener(Main main) {
		this.plugin = main;
		// Registration happens here, so constructing the listener is all a caller must do.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		// Same relative path that Configuration creates, resolved against the server's working
		// directory.
		File lang = new File("plugins/KnowPlayers/lang.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(lang);
		
		Player p = e.getPlayer();
		
		ArrayList<String> current = new ArrayList<String>();
		
		// Only the list size is used; the joining player is already online at this point, so it
		// counts itself.
		for(Player players : Bukkit.getOnlinePlayers()) {
			current.add(players.getName());
		}
		if(p.hasPermission("knowplayers.use") || p.isOp()) {
			// Substring match with en_EN tested first; any other value sends nothing.
			if(cfg.getString("language").contains("en_EN")) {
				p.sendMessage("§9==========[ §6Know§3Players §9]==========\n"+
				"§eCurrent Players Online: §f§l" + current.size() + "§r\n" + "§eYour IP: §f§l" + p.getAddress().getAddress().getHostAddress() + "§r\n"+
				"§9==========[ §6Know§3Players §9]==========");
			} else if(cfg.getString("language").contains("de_DE")) {
				p.sendMessage("§9==========[ §6Know§3Players §9]==========\n"+
						"§eDerzeitige Spieler online: §f§l" + current.size() + "§r\n" + "§eDeine IP: §f§l" + p.getAddress().getAddress().getHostAddress() + "§r\n"+
						"§9==========[ §6Know§3Players §9]==========");
			} else if(cfg.getString("language").contains("pl_PL")) {
				p.sendMessage("§9==========[ §6Know§3Players §9]==========\n"+
						"§eGracze online: §f§l" + current.size() + "§r\n" + "§eTwoje IP: §f§l" + p.getAddress().getAddress().getHostAddress() + "§r\n"+
						"§9==========[ §6Know§3Players §9]==========");
			}
		}
	}
}
