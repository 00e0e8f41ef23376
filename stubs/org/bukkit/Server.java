// Stand-in for a Minecraft server running Bukkit: it loads the plug-in, runs the lines typed at its
// terminal as commands, lets players join and stops. It does the host's part and no more.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final File pluginsFolder;
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	//the players online, by name
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private JavaPlugin plugin;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.setServer(this);
	}

	public ConsoleCommandSender getConsoleSender() {return console;}

	public Collection<Player> getOnlinePlayers() {return players.values();}

	public BukkitScheduler getScheduler() {return scheduler;}

	public PluginManager getPluginManager() {return pluginManager;}

	//loads the plug-in that plugin.yml names and enables it
	public void load() throws Exception {
		PluginDescriptionFile description;
		try (InputStream stream = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(stream);
		}
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	//runs a line typed at the terminal; false once the server has stopped
	public boolean type(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("stop")) {
			//the tasks already scheduled still run before the plug-in is disabled
			scheduler.shutdown();
			// Bukkit cancels a disabled plug-in's pending tasks; here they have already run.
			plugin.onDisable();
			return false;
		} else if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(words[1], Arrays.copyOfRange(words, 2, words.length));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (players.containsKey(words[0])) {
			dispatch(players.get(words[0]), line.trim().substring(words[0].length()));
		} else {
			dispatch(console, line);
		}
		return true;
	}

	//the first word picks the command, the others are its arguments
	private void dispatch(CommandSender sender, String line) {
		String[] words = line.trim().split("\\s+");
		String label = words[0].replaceFirst("^/", "");
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	//the start: plugins in the working folder, a line of standard input at a time
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		//the end of the input stops the server as "stop" does
		do {
			line = in.readLine();
		} while (server.type(line == null ? "stop" : line));
	}
}
