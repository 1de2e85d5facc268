/*
 * Shows a player a bordered block of details about either themselves or another online player
 * named in the first argument, with a player head sent between the opening banner and the detail
 * lines. The text language comes from three boolean flags on the shared plugin object, which other
 * code sets, and an else-if chain picks the first of en_EN, de_DE and pl_PL that is true. A
 * permission failure or a lookup of an absent player sends an error and returns false, which makes
 * Bukkit also show the command's usage text. A call with two or more arguments sends nothing and
 * returns true.
 */
package me.bashscript.knowplayers.commands;

import PlayerHead.API;

import me.bashscript.knowplayers.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Info_cmd implements CommandExecutor
{
	/**
	 * Shared plugin instance, read here only for the message prefix and the language flags, so a
	 * language change made elsewhere applies to the next call without rebuilding this executor.
	 */
	private Main plugin;

	public Info_cmd(Main main) {
		this.plugin = main;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		// Only a player is cast to Player; the console is refused, as these details are a player's.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(this.plugin.prefix + "§4§lError: §cOnly players can do this!");
			return true;
		}
		Player p = (Player) sender;
		// With no argument the sender describes themselves, and either the knowplayers.use
		// permission or operator status lets them through.
		if (args.length == 0)
		{
			if (p.hasPermission("knowplayers.use") || p.isOp())
			{

				// The else-if chain sends at most one block; if no flag is true, nothing is
				// printed and the method still reaches the final return true.
				if(this.plugin.en_EN == true)
				{
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
					API.sendPlayerHead(p, 8, p);
					p.sendMessage("§eis Flying: §f§l" + p.isFlying());
					p.sendMessage("§eGamemode: §f§l" + p.getGameMode());
					p.sendMessage("§eUsername: §f§l" + p.getName());
					// getAddress gives the socket address of the connection, and getHostAddress on
					// its inner InetAddress yields the bare IP text without the port.
					p.sendMessage("§eIP: §f§l" + p.getAddress().getAddress().getHostAddress());
					// getLevel is the experience level rather than the point total, and getHealth
					// prints as a double, such as 20.0.
					p.sendMessage("§eEXP: §f§l" + p.getLevel());
					p.sendMessage("§eHealth: §f§l" + p.getHealth());
					p.sendMessage("§eUUID: §f§l" + p.getUniqueId().toString());
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
				}else
				if(this.plugin.de_DE == true)
				{
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
					API.sendPlayerHead(p, 8, p);
					p.sendMessage("§eFliegt: §f§l" + p.isFlying());
					p.sendMessage("§eSpielmodus: §f§l" + p.getGameMode());
					p.sendMessage("§eSpielername: §f§l" + p.getName());
					p.sendMessage("§eIP: §f§l" + p.getAddress().getAddress().getHostAddress());
					p.sendMessage("§eEXP: §f§l" + p.getLevel());
					p.sendMessage("§eLeben: §f§l" + p.getHealth());
					p.sendMessage("§eUUID: §f§l" + p.getUniqueId().toString());
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
				}else
				if(this.plugin.pl_PL == true)
				{
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
					API.sendPlayerHead(p, 8, p);
					p.sendMessage("§eLata: §f§l" + p.isFlying());
					p.sendMessage("§eTryb gry: §f§l" + p.getGameMode());
					p.sendMessage("§eImie: §f§l" + p.getName());
					p.sendMessage("§eIP: §f§l" + p.getAddress().getAddress().getHostAddress());
					p.sendMessage("§eEXP: §f§l" + p.getLevel());
					p.sendMessage("§eZycie: §f§l" + p.getHealth());
					p.sendMessage("§eUUID: §f§l" + p.getUniqueId().toString());
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
				}
			}else
				{
					// Unlike the chain above, these are independent checks, so each flag that is
					// true adds its own error line.
					if(this.plugin.en_EN == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cYou aren't allowed to do this!");
					}
					if(this.plugin.de_DE == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cDu bist dazu nicht berechtigt!");
					}
					if(this.plugin.pl_PL == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cNie wolno!");
					}
				return false;
				}
		}else
		if (args.length == 1)
		{

			// The name lookup runs before the permission check, but its result is only used once
			// the permission is confirmed.
			Player target = Bukkit.getPlayer(args[0]);
			// This branch accepts only the knowplayers.use permission; operator status is not
			// checked here, so an operator without that node gets the refusal below.
			if (p.hasPermission("knowplayers.use"))
			{
				// getPlayer yields null when no online player matches the name, and the isOnline
				// test also covers a player object that has since disconnected.
				if (target == null || !target.isOnline())
				{
					if(this.plugin.en_EN == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cThis Player isn't online!");
					}
					if(this.plugin.de_DE == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cDieser Spieler ist nicht online!");
					}
					if(this.plugin.pl_PL == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cTen uzytkownik nie jest zalogowany");
					}

					return false;
				}
				if(this.plugin.en_EN == true)
				{
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
					API.sendPlayerHead(target, 4, p);
					p.sendMessage("§eis Flying: §f§l" + target.isFlying());
					p.sendMessage("§eGamemode: §f§l" + target.getGameMode());
					p.sendMessage("§eUsername: §f§l" + target.getName());
					p.sendMessage("§eIP: §f§l" + target.getAddress().getAddress().getHostAddress());
					p.sendMessage("§eEXP: §f§l" + target.getLevel());
					p.sendMessage("§eHealth: §f§l" + target.getHealth());
					p.sendMessage("§eUUID: §f§l" + target.getUniqueId().toString());
					p.sendMessage("§9==========[ §6Know§3Players §9]==========");
				}else
					if(this.plugin.de_DE == true)
					{
						p.sendMessage("§9==========[ §6Know§3Players §9]==========");
						API.sendPlayerHead(target, 4, p);
						p.sendMessage("§eFliegt: §f§l" + target.isFlying());
						p.sendMessage("§eSpielmodus: §f§l" + target.getGameMode());
						p.sendMessage("§eSpielername: §f§l" + target.getName());
						p.sendMessage("§eIP: §f§l" + target.getAddress().getAddress().getHostAddress());
						p.sendMessage("§eEXP: §f§l" + target.getLevel());
						p.sendMessage("§eLeben: §f§l" + target.getHealth());
						p.sendMessage("§eUUID: §f§l" + target.getUniqueId().toString());
						p.sendMessage("§9==========[ §6Know§3Players §9]==========");
					}else
						if(this.plugin.pl_PL == true)
						{
							p.sendMessage("§9==========[ §6Know§3Players §9]==========");
							API.sendPlayerHead(target, 4, p);
							p.sendMessage("§eLata: §f§l" + target.isFlying());
							p.sendMessage("§eTryb gry: §f§l" + target.getGameMode());
							p.sendMessage("§eImie: §f§l" + target.getName());
							p.sendMessage("§eIP: §f§l" + target.getAddress().getAddress().getHostAddress());
							p.sendMessage("§eEXP: §f§l" + target.getLevel());
							p.sendMessage("§eZycie: §f§l" + target.getHealth());
							p.sendMessage("§eUUID: §f§l" + target.getUniqueId().toString());
							p.sendMessage("§9==========[ §6Know§3Players §9]==========");
						}else
						{
							if(this.plugin.en_EN == true)
							{
								p.sendMessage(this.plugin.prefix + "§4§lError: §cThis Player isn't online!");
							}
							if(this.plugin.de_DE == true)
							{
								p.sendMessage(this.plugin.prefix + "§4§lError: §cDieser Spieler ist nicht online!");
							}
							if(this.plugin.pl_PL == true)
							{
								p.sendMessage(this.plugin.prefix + "§4§lError: §cTen uzytkownik nie jest zalogowany");
							}

						return false;
							}
				// Each of the three language blocks ends here, so shown details always return
				// true.
				return true;
			}else
				{
					if(this.plugin.en_EN == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cYou aren't allowed to do this!");
					}
					if(this.plugin.de_DE == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cDu bist dazu nicht berechtigt!");
					}
					if(this.plugin.pl_PL == true)
					{
						p.sendMessage(this.plugin.prefix + "§4§lError: §cNie wolno!");
					}

				}
			// Only a permission failure reaches this line; a successful lookup has returned true.
			return false;
		}
		// Reached after the own-details block and for two or more arguments, which pass through
		// every branch without a message.
		return true;
	}
}
