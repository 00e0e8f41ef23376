package me.SelvoZa.BugReporter.Commands;

import java.util.List;

import me.SelvoZa.BugReporter.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//this is the class for the main (and only) /br command
public class BugReporterCommand implements CommandExecutor{
	
	//DEBUGGING
	public int test = 1;
		
	//instance of Main class
	private final Main plugin;
		
	//BugReporterCommand is initialized here
	public BugReporterCommand(Main plugin) {this.plugin = plugin;}
	
	//the player who issued the command, null for the console
	Player p;
	
	//runs when /br command is issued
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		//declares the player
		if (sender instanceof Player) {
			// p is a field shared across calls, so it is reassigned on every command and is null
			// whenever the sender is not a Player.
			p = (Player) sender;
		}else {
			p = null;
		}
		
		//runs the /br command
		if (cmd.getName().equalsIgnoreCase("br")) { //If the player typed /br then do the following...
			
			//"/br" -----------------------------------------------------------------------------------------------------------------------
			if (args.length == 0) {
				if (sender instanceof Player) {
					if (p.hasPermission("br.info") || p.hasPermission("br.user") || p.hasPermission("br.*") || p.hasPermission("*.*")) { //checks permissions
						p.sendMessage("");
						p.sendMessage(ChatColor.GOLD + "BugReporter");
						p.sendMessage(ChatColor.RED + "Version " + plugin.pdf.getVersion());
						p.sendMessage(ChatColor.DARK_PURPLE + "By: TealOtter51"); //sends plugin info
						p.sendMessage("");
						
						return true;
					}else {
						p.sendMessage(ChatColor.RED + "You don't have permissions!");
						return true; //permission not met
					}
				}else {
						//Console
						plugin.console.sendMessage("");
						plugin.console.sendMessage(ChatColor.GOLD + "BugReporter");
						plugin.console.sendMessage(ChatColor.RED + "Version " + plugin.pdf.getVersion());
						plugin.console.sendMessage(ChatColor.DARK_PURPLE + "By: TealOtter51"); //sends plugin info
						plugin.console.sendMessage("");
						return true;
				}
			}else if (args.length != 0) { //if the args for the command are not 0 then
				
				//"/br help" ----------------------------------------------------------------------------------------------------------------------------
				//messages player with /br help
				if (args[0].equalsIgnoreCase("help")) { //if arg(0) is "help" then
					if (sender instanceof Player) {
						if (p.hasPermission("br.help") || p.hasPermission("br.user") || p.hasPermission("br.*") || p.hasPermission("*.*")) { //checks permissions
							
							p.sendMessage(ChatColor.GOLD + "/br" + ChatColor.RED + " - displays plugin info");
							p.sendMessage(ChatColor.GOLD + "/br help" + ChatColor.RED + " - displays plugin help"); 
							p.sendMessage(ChatColor.GOLD + "/br report" + ChatColor.RED + " - report a bug"); //messages player with proper commands
							p.sendMessage(ChatColor.GOLD + "/br list" + ChatColor.RED + " - lists all bugs");
							p.sendMessage(ChatColor.GOLD + "/br clear" + ChatColor.RED + " - clears bug list");						
							return true;
						}else {
							p.sendMessage(ChatColor.RED + "You don't have permissions!");
							return true; //permission not met
						}
					}else {
						//Console
						plugin.console.sendMessage(ChatColor.GOLD + "/br" + ChatColor.RED + " - displays plugin info");
						plugin.console.sendMessage(ChatColor.GOLD + "/br help" + ChatColor.RED + " - displays plugin help"); 
						plugin.console.sendMessage(ChatColor.GOLD + "/br report" + ChatColor.RED + " - reports a bug"); //messages console with proper commands
						plugin.console.sendMessage(ChatColor.GOLD + "/br list" + ChatColor.RED + " - lists all bugs");
						plugin.console.sendMessage(ChatColor.GOLD + "/br clear" + ChatColor.RED + " - clears bug list");	
						return true;
					}
				}
				
				
				//"/br report" ----------------------------------------------------------------------------------------------------------------------------
				//reports a bug to the config file
				//with no words after "report" it falls to "Invalid arguments!" below
				else if (args[0].equalsIgnoreCase("report") && args.length > 1) {
					if (sender instanceof Player) {
						if (p.hasPermission("br.report") || p.hasPermission("br.user") || p.hasPermission("br.*") || p.hasPermission("*.*")) { //checks permissions
							
							//string to collect the report
							String temp = "";
							
							//for loop to get the report
							for (int i = 1; i < args.length; i++) {
				                // No space is added after the last word.
				                // Example: args {"report","a","b"} gives "a b".
								if (i == args.length - 1) {
		                        	temp = temp + args[i];
		                        	
		                        } else { //The inclusion of a space delimits different words in the report
		                            temp = temp + args[i] + " ";
		                        }
							}
							
							//adds report to buglist
							List<String> templist = plugin.getConfig().getStringList("buglist");
				            templist.add(temp);								
				            plugin.console.sendMessage(ChatColor.RED + "Bug Reported: " + ChatColor.GOLD + temp); //informs console of report
				            plugin.getConfig().set("buglist", templist);
				            // saveConfig writes the file on every report so a crash does not lose
				            // it.
				            plugin.saveConfig();	
				            
				            p.sendMessage(ChatColor.GREEN + "Bug reported!"); //informs player that report occured
				            // Everyone online with br.notify, br.* or *.* is told, including the
				            // reporter if they hold one of these.
				            for (Player player: plugin.server.getOnlinePlayers()) { //goes through every player online to infrom them a report was made
								if (player.hasPermission("br.notify") || player.hasPermission("br.*") || player.hasPermission("*.*")) { //needs permission
									player.sendMessage(ChatColor.RED + "New bug report logged!"); //informs player
								}
							}
				            return true;
						}else {
							p.sendMessage(ChatColor.RED + "You don't have permissions!");
				            return true;
						}
					}else {
						//Console
						String temp = "";
						
						//for loop to get the report
						for (int i = 1; i < args.length; i++) {
				           
							// Same joining rule as the player branch, written as "add a space
							// unless last". Example: {"report","x","y","z"} gives "x y z".
							temp = temp + args[i];
							if (i < args.length - 1) { //The inclusion of a space delimits different words in the report
								temp = temp + " ";
							}
		                        	
		            }
							
		            //adds report to buglist
		            List<String> templist = plugin.getConfig().getStringList("buglist");
		            templist.add(temp);								
			        plugin.console.sendMessage(ChatColor.RED + "Bug Reported: " + ChatColor.GOLD + temp); //informs console of report
					plugin.getConfig().set("buglist", templist);
					plugin.saveConfig();	
							            
					plugin.console.sendMessage(ChatColor.GREEN + "Bug reported!"); //informs console that report occured
					//informs players with permission that a report was made
					for (Player player: plugin.server.getOnlinePlayers()) {
						if (player.hasPermission("br.notify") || player.hasPermission("br.*") || player.hasPermission("*.*")) { //has permission
							player.sendMessage(ChatColor.RED + "New bug report logged!"); //informs player
						}
					}
					return true;
					
						} 
					}
				
				//"/br list" ----------------------------------------------------------------------------------------------------------------------------
				//lists the bugs
				else if (args[0].equalsIgnoreCase("list")) {
					if (sender instanceof Player) {
						if (p.hasPermission("br.list") || p.hasPermission("br.*") || p.hasPermission("*.*")) { //has permission
							
							//compiles bugs and sends them to players
							List<String> templist = plugin.getConfig().getStringList("buglist");
				            // List.toString renders the entries as "[a, b]", so an empty list
				            // shows as "[]".
				           	p.sendMessage(ChatColor.RED + "Bugs: " + ChatColor.GOLD + templist); //sends to player as a list
				           	return true;
						}else {
							p.sendMessage(ChatColor.RED + "You don't have permissions!"); //fails permissions
							return true;
						}
					}else {
						//Console
						List<String> templist = plugin.getConfig().getStringList("buglist");
			           	plugin.console.sendMessage(ChatColor.RED + "Bugs: " + ChatColor.GOLD + templist); //sends to console as a list
			           	return true;
					}
		           	
				}
				
				//"/br clear" ----------------------------------------------------------------------------------------------------------------------------
				//clears the bug list
		        else if (args[0].equalsIgnoreCase("clear")) {
		        	if (sender instanceof Player) {
						if (p.hasPermission("br.clear") || p.hasPermission("br.*") || p.hasPermission("*.*")) { //has permission
							// Setting the key to null removes it; later getStringList calls return
							// an empty list until a new report adds one.
							plugin.getConfig().set("buglist",null); //clears the list
							plugin.saveConfig();
				           	p.sendMessage(ChatColor.GREEN + "Bugs removed!"); //informs user
				           	return true;
						}else {
							p.sendMessage(ChatColor.RED + "You don't have permissions!"); //fails permissions
							return true;
						}
		        	}else {
		        		//Console
		        		plugin.getConfig().set("buglist",null);
						plugin.saveConfig();
			           	plugin.console.sendMessage(ChatColor.GREEN + "Bugs removed!");
			           	return true;
		        	}
				} else {
					if (sender instanceof Player) {
						//fails to find out what is wanted. So informs user the arguments are invalid
			           	p.sendMessage(ChatColor.RED + "Invalid arguments!");
			           	return true;
					} else {
						//Console
						plugin.console.sendMessage(ChatColor.RED + "Invalid arguments!");
			           	return true;
					}
				}
			
			}
			// Every branch above returns, so no input reaches this.
			if (sender instanceof Player) {
				//fails to find out what is wanted. So informs user the arguments are invalid
				p.sendMessage(ChatColor.RED + "Invalid arguments!");
				return true;
			}else {
				//Console
				plugin.console.sendMessage(ChatColor.RED + "Invalid arguments!");
				return true;
			}
		} 
		// False makes Bukkit show the command's usage text; this happens only when the command
		// name is not "br".
		return false;
	}
}
