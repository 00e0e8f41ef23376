// Stand-in for the Bukkit API: the server's console, which prints to standard output.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {

	@Override
	public void sendMessage(String message) {System.out.println(ChatColor.stripColor(message));}
}
