// Stand-in for the Bukkit API's Command, handed to a CommandExecutor.
package org.bukkit.command;

public abstract class Command {
}
