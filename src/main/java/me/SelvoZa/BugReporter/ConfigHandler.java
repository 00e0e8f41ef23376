package me.SelvoZa.BugReporter;

import java.util.List;

//handles the configuration file for the plugin
public class ConfigHandler {

	//DEBUG
	public int test = 1;
	//an instance of the main class
	private final Main plugin;
	
	//Main sends an instance of the Main class to the constructor
	public ConfigHandler(Main plugin) {this.plugin = plugin;}
	
	//this loads the values in the configuration file
	@SuppressWarnings("unchecked")
	public void loadConfiguration() {
		plugin.getConfig().addDefault("buglist", "");

		plugin.getConfig().options().copyDefaults(true);
		plugin.saveConfig();
		
		// copyDefaults plus saveConfig above write the "buglist" key to disk when it is absent, so
		// this read sees at least the empty default; the cast is unchecked, hence the suppression.
		plugin.buglist = (List<String>) plugin.getConfig().getList("buglist");
		
		plugin.saveDefaultConfig();	
	}
}
