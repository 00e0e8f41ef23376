// Stand-in for the Bukkit API: a player, with a name and the permissions it was given.
package org.bukkit.entity;

import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Set.copyOf(List.of(permissions));
	}

	/**
	 * Exact match only, without Bukkit's default or child permissions.
	 */
	public boolean hasPermission(String permission) {return permissions.contains(permission);}

	//what the player is told is printed behind the name
	@Override
	public void sendMessage(String message) {System.out.println("[" + name + "] " + ChatColor.stripColor(message));}
}
