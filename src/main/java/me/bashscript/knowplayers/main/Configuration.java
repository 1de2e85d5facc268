/*
 * Creates the plugin folder and, only when lang.yml is absent, a default file with language en_EN;
 * an existing file is never rewritten.
 */
package me.bashscript.knowplayers.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class Configuration {
	
	public static void loadConfiguration() {
		File ordner = new File("plugins/KnowPlayers");
		File lang = new File("plugins/KnowPlayers/lang.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(lang);
		
		if(!ordner.exists()) {
			// The folder must exist before createNewFile, which cannot create parent directories.
			ordner.mkdir();
		}
		
		if(!lang.exists()) {
			try {
				lang.createNewFile();
				cfg.set("info", "##-Currently aviable languages: en_EN, de_DE, pl_PL-##");
				cfg.set("language", "en_EN");
				cfg.save(lang);
			} catch (IOException ex) {
				ex.printStackTrace();
			}	
		}
	}

}
