/*
 * Handles the plugin's main command: with no arguments it shows the plugin version and a usage
 * line, and with lang plus a language code it switches the whole plugin's language. A switch sets
 * exactly one of the three boolean flags on the shared plugin object, which the other commands
 * read, and writes the code under the language key of lang.yml so it persists. Messages about the
 * current state use the flags, while the already-set check reads the file, so the two are expected
 * to agree. Any other argument count gets a wrong-arguments error.
 */
package me.bashscript.knowplayers.commands;

import java.io.File;
import java.io.IOException;

import me.bashscript.knowplayers.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class KnowPlayers_cmd implements CommandExecutor
{
	private Main plugin;

	public KnowPlayers_cmd(Main main) {
		this.plugin = main;
	}

public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

	// The file is read again on every call from a path relative to the server's working directory,
	// so edits made to it between calls are picked up here.
	File lang = new File("plugins/KnowPlayers/lang.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(lang);

	if (args.length == 0)
	{
		// The help text uses the else-if chain, so at most one block is sent, and none when no
		// flag is set; the console can see it too, since this command never requires the sender to
		// be a player.
		if(this.plugin.en_EN == true)
		{
			sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
			sender.sendMessage("§eVersion: §f§l"+this.plugin.getDescription().getVersion());
			sender.sendMessage("§eDeveloper: §f§lExampleDev");
			sender.sendMessage("§9===================================");
			sender.sendMessage("§e/knowplayers lang <en_EN, de_DE, pl_PL> - Changes the language");
			sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
		}else
			if(this.plugin.de_DE == true)
			{
				sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
				sender.sendMessage("§eVersion: §f§l"+this.plugin.getDescription().getVersion());
				sender.sendMessage("§eEntwickler: §f§lExampleDev");
				sender.sendMessage("§9===================================");
				sender.sendMessage("§e/knowplayers lang <en_EN, de_DE, pl_PL> - Ändert die Sprache");
				sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
			}else
				if(this.plugin.pl_PL == true)
				{
					sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
					sender.sendMessage("§eVersion: §f§l"+this.plugin.getDescription().getVersion());
					sender.sendMessage("§ewywolywacz: §f§lExampleDev");
					sender.sendMessage("§9===================================");
					sender.sendMessage("§e/knowplayers lang <en_EN, de_DE, pl_PL> - Zmienia jezyk");
					sender.sendMessage("§9==========[ §6Know§3Players §9]==========");
				}
	}else
	if (args.length == 2)
	{
		// Here operator status passes as well as the knowplayers.changelang permission.
		if (sender.hasPermission("knowplayers.changelang") || sender.isOp())
		{
		// When the first argument is anything other than lang, no branch runs and the method falls
		// through to return true with no message.
		if (args[0].equalsIgnoreCase("lang"))
		{
			if (args[1].equalsIgnoreCase("en_EN"))
			{
				// The check is a substring match on the stored value, so a file value of en_EN
				// counts as already set and the change is refused before anything is written.
				if(cfg.getString("language").contains("en_EN"))
				{
					sender.sendMessage(this.plugin.prefix + "§4§lError: §cThe language is already en_EN!");
					return false;
				}
				try
				{
					// The flags are set before saving, so if save throws, memory holds the new
					// language while the file keeps the old one, and the success line below is
					// still sent.
					this.plugin.en_EN = true;
					this.plugin.pl_PL = false;
					this.plugin.de_DE = false;
					cfg.set("language", "en_EN");
					cfg.save(lang);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				sender.sendMessage(this.plugin.prefix + "§aThe language is now en_EN!");
			}else
				if (args[1].equalsIgnoreCase("de_DE"))
				{
					if(cfg.getString("language").contains("de_DE"))
					{
						sender.sendMessage(this.plugin.prefix + "§4§lError: §cDie Sprache ist bereits de_DE!");
						return false;
					}
					try
					{
						this.plugin.de_DE = true;
						this.plugin.en_EN = false;
						this.plugin.pl_PL = false;
						cfg.set("language", "de_DE");
						cfg.save(lang);
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					sender.sendMessage(this.plugin.prefix + "§aDie Sprache ist nun de_DE!");
				}else
					if (args[1].equalsIgnoreCase("pl_PL"))
					{
						if(cfg.getString("language").contains("pl_PL"))
						{
							sender.sendMessage(this.plugin.prefix + "§4§lError: §cJezyk jest juz pl_PL!");
							return false;
						}
						try
						{
							this.plugin.de_DE = false;
							this.plugin.en_EN = false;
							this.plugin.pl_PL = true;
							cfg.set("language", "pl_PL");
							cfg.save(lang);
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						sender.sendMessage(this.plugin.prefix + "§aJezyk jest teraz pl_PL!");
					}else
					{
						// An unknown language code is reported in the current language, using
						// independent checks like the other error blocks.
						if(this.plugin.en_EN == true)
						{
							sender.sendMessage(this.plugin.prefix + "§4§lError: §cWrong Arguments!");
						}
						if(this.plugin.de_DE == true)
						{
							sender.sendMessage(this.plugin.prefix + "§4§lError: §cFalsche Argumente!");
						}
						if(this.plugin.pl_PL == true)
						{
							sender.sendMessage(this.plugin.prefix + "§4§lError: §cNieprawidlowe argumenty!");
						}
					return false;
					}
		}
		}else
			{
				if(this.plugin.en_EN == true)
				{
					sender.sendMessage(this.plugin.prefix + "§4§lError: §cYou aren't allowed to do this!");
				}
				if(this.plugin.de_DE == true)
				{
					sender.sendMessage(this.plugin.prefix + "§4§lError: §cDu bist dazu nicht berechtigt!");
				}
				if(this.plugin.pl_PL == true)
				{
					sender.sendMessage(this.plugin.prefix + "§4§lError: §cNie wolno!");
				}
			return false;
			}

	}else
		{
			// One argument, or three or more, land here.
			if(this.plugin.en_EN == true)
			{
				sender.sendMessage(this.plugin.prefix + "§4§lError: §cWrong Arguments!");
			}
			if(this.plugin.de_DE == true)
			{
				sender.sendMessage(this.plugin.prefix + "§4§lError: §cFalsche Argumente!");
			}
			if(this.plugin.pl_PL == true)
			{
				sender.sendMessage(this.plugin.prefix + "§4§lError: §cNieprawidlowe argumenty!");
			}
		return false;
		}
	// Reached after the help text, after a successful switch, and when the first argument is not
	// lang.
	return true;
}
}
