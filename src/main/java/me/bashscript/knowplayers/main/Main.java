package me.bashscript.knowplayers.main;

import java.io.File;

import me.bashscript.knowplayers.commands.Info_cmd;
import me.bashscript.knowplayers.commands.KnowPlayers_cmd;
import me.bashscript.knowplayers.listener.PlayerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void onEnable() {
		
		registerListeners();
		registerCommands();
		
		Configuration.loadConfiguration();
		
		// Read after Configuration.loadConfiguration, so a first run sees the language it wrote.
		File lang = new File("plugins/KnowPlayers/lang.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(lang);
		
		// A missing language key makes getString return null; the NullPointerException is reported
		// as a wrong language and leaves all flags false, so no load message is sent.
		try {
			// contains matches substrings, so en_EN wins when a value holds several codes; at most
			// one flag ends true.
			if(cfg.getString("language").contains("en_EN")) {
				de_DE = false;
				pl_PL = false;
				en_EN = true;
			} else if(cfg.getString("language").contains("de_DE")) {
				en_EN = false;
				pl_PL = false;
				de_DE = true;
			} else if(cfg.getString("language").contains("pl_PL")) {
				pl_PL = true;
				en_EN = false;
				de_DE = false;
			} else {
				Bukkit.getConsoleSender().sendMessage(prefix + "§4§lError: §cWrong Language!");
			}
		} catch (NullPointerException ex) {
			Bukkit.getConsoleSender().sendMessage(prefix + "§4§lError: §cWrong Language!");
		}
		if(en_EN == true) { Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin has been loaded"); }
		if(de_DE == true) { Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin wurde geladen"); }
		if(pl_PL == true) { Bukkit.getConsoleSender().sendMessage(prefix + "§aPlugin zaladowany"); }
	}
	public void registerListeners() {
		new PlayerJoinListener(this);
	}
	public void registerCommands() {
		getCommand("info").setExecutor(new Info_cmd(this));
		getCommand("knowplayers").setExecutor(new KnowPlayers_cmd(this));
	}
	
	public String prefix = "§7[§6Know§3Players§7] §r";
	public boolean en_EN;
	public boolean de_DE;
	public boolean pl_PL;
	
}
