// Stand-in for the Bukkit API: the base of a plug-in, with its description, commands and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	//the commands that plugin.yml declares
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File configFile;
	private FileConfiguration config;

	//the server hands the plug-in its description and data folder before onEnable
	public final void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		for (String name : description.getCommands().keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
		configFile = new File(dataFolder, "config.yml");
	}

	public void onEnable() {}

	public void onDisable() {}

	public PluginDescriptionFile getDescription() {return description;}

	public PluginCommand getCommand(String name) {return commands.get(name.toLowerCase());}

	//loads config.yml the first time, when it exists
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			if (configFile.exists()) {
				config.load(configFile);
			}
		}
		return config;
	}

	public void saveConfig() {getConfig().save(configFile);}

	//writes config.yml only when there is none yet
	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			// Bukkit copies the jar's config.yml; this writes the current settings.
			saveConfig();
		}
	}
}
