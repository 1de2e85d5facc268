// Stand-in for the Bukkit API's JavaPlugin: the stand-in server hands it its plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public final void init(PluginDescriptionFile description) {
		this.description = description;
		description.getCommands().forEach((name, properties) ->
				commands.put(name, new PluginCommand(properties == null ? null : (String) properties.get("usage"))));
	}

	/** Null for a command that plugin.yml does not declare. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public void onEnable() {
	}
}
