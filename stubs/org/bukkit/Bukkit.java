// Stand-in for the Bukkit API: the static way to the one running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	//the server that runs now
	private static Server server;

	public static Server getServer() {return server;}

	/**
	 * Unlike Bukkit, this replaces a server already set.
	 */
	public static void setServer(Server server) {Bukkit.server = server;}

	public static PluginManager getPluginManager() {return server.getPluginManager();}
}
