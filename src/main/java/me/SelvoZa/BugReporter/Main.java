package me.SelvoZa.BugReporter;

import java.util.List;

import me.SelvoZa.BugReporter.Commands.BugReporterCommand;
import me.SelvoZa.BugReporter.Listeners.PlayerJoinListener;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

//Main class
public class Main extends JavaPlugin {
	
	//an instance of the Bukkit server
	public Server server;
	//an isntance of the ConsoleCommandSender
	public ConsoleCommandSender console;
	
	//this variable stores a buglist defined in the configuration file 
	public List<String> buglist;
	
	//instances of the BugReporter classes
	ConfigHandler ch;
	BugReporterCommand brc;
	PlayerJoinListener pjl;
	
	//allows us to extract information from the plugin.yml
	public PluginDescriptionFile pdf;
	
	//OnEnable method - starts all sorts of things
	@Override
	public void onEnable() { //runs at plugin enabling
		//gets server instance
		server = Bukkit.getServer();
		//gets console
		console = server.getConsoleSender();
		//sets up buglist
		buglist = null;
		//instantiating BugReporter classes
		ch = new ConfigHandler(this);
		// Both are built before loadConfiguration and reachClasses run, because reachClasses reads
		// their test fields and would fail on null.
		brc = new BugReporterCommand(this);
		pjl = new PlayerJoinListener(this);
		
		//loads config
		ch.loadConfiguration();
		
		//registering the PlayerJoinListener
		Bukkit.getPluginManager().registerEvents(pjl, this);
		
		//using plugin.yml
		pdf = getDescription();
		
		//registers the executor for the /br command
		this.getCommand("br").setExecutor(brc);

		//checks for enabled classes
		reachClasses();
	};
	
	//OnDisable method
	@Override
	public void onDisable(){ //runs at plugin disabling
		// console is set only in onEnable, so these messages rely on onEnable having run first.
		console.sendMessage("");
		console.sendMessage(ChatColor.RED + "==== Disabled BugReporter ====");
		console.sendMessage("");
	};
	
	//checks if the classes are enabled
	public void reachClasses () {
		// Each line prints only when that class's test field is 1, so changing a test value hides
		// its progress line.
		console.sendMessage("");
		console.sendMessage(ChatColor.DARK_AQUA + "==== Loading BugReporter ====");
		console.sendMessage("");
		console.sendMessage(ChatColor.RED + "BugReporter - main class enabled! ------ 25%");
		if(ch.test == 1) {console.sendMessage(ChatColor.YELLOW +  "ConfigHandler - class enabled! --------- 50%");}
		if(brc.test == 1) {console.sendMessage(ChatColor.GREEN + "BugReporterCommand - class enabled! ---- 75%");}
		if(pjl.test == 1) {console.sendMessage(ChatColor.AQUA + "PlayerJoinListener - class enabled! ---- 100%");}
		console.sendMessage("");
		console.sendMessage(ChatColor.DARK_AQUA + "==== Loaded BugReporter ====");
		console.sendMessage("");
	}
}
