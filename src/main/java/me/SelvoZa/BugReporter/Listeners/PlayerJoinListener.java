package me.SelvoZa.BugReporter.Listeners;

import me.SelvoZa.BugReporter.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

//handles code for the PlayerJoinListener
public class PlayerJoinListener implements Listener{
	
	//DEBUG
	public int test = 1;
	//an instance of the main class
	private final Main plugin;
			
	//Main sends an instance of the Main class to the constructor
	public PlayerJoinListener(Main plugin) {this.plugin = plugin;}
	
	//runs when a player joins
	@EventHandler
	public void onLogin(PlayerJoinEvent event) {
		//has permission
		if (event.getPlayer().hasPermission("br.notify") || event.getPlayer().hasPermission("br.*") || event.getPlayer().hasPermission("*.*")) {
			//get how many bug reports are there and send informative message to player
			plugin.server.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				// The task runs 10 ticks after the join, so the count is read then rather than at
				// the moment of joining.
				@Override
				public void run() {
					// A missing or cleared "buglist" counts as 0 and gets the plural message
					// "There are 0 bug reports!".
					int temp = plugin.getConfig().getStringList("buglist").size();
					// Exactly one report uses the singular wording; every other count, zero
					// included, uses the plural.
					if (temp == 1) {
						event.getPlayer().sendMessage(ChatColor.GOLD + "There is " + ChatColor.RED + Integer.toString(temp) + ChatColor.GOLD + " bug report!");
					}else {
						event.getPlayer().sendMessage(ChatColor.GOLD + "There are " + ChatColor.RED + Integer.toString(temp) + ChatColor.GOLD + " bug reports!");
					}
							}
			},10);
	    }
	
	}
	
}
