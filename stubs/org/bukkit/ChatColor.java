// Stand-in for the Bukkit API: the chat colours that the plug-in uses, each a "§" and its code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_PURPLE('5'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {this.code = code;}

	@Override
	public String toString() {return "\u00a7" + code;}

	//takes the colour codes out, as a plain terminal shows the text
	public static String stripColor(String text) {return text.replaceAll("\u00a7.", "");}
}
