/*
 * On each join, if the update checker setting is on, asks UpdateChecker for the published version
 * and tells the player whether the running version differs from it. With update_message_op on,
 * only operators see either message; otherwise every joining player does.
 */
package me.gartafen.enderdragonarmour.events;

import me.gartafen.enderdragonarmour.Main;
import me.gartafen.enderdragonarmour.utils.UpdateChecker;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class onPlayerJoin implements Listener
{
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) 
	{
		if(Main.updatechecker == false) 
		{
			return;
		}
		else
		{
			Player p = e.getPlayer();

			// The callback compares the installed version with the fetched one ignoring case, so
			// any difference, older or newer, is reported as a new version.
			new UpdateChecker((JavaPlugin) Main.plg, 88270).getVersion(version -> {
				if (!Main.plg.getDescription().getVersion().equalsIgnoreCase(version)) 
				{
					if(Main.update_message_op==true) 
					{
						if(p.isOp()) 
						{
							p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] There Is A New Version Availabe!");
							p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] Go To https://www.spigotmc.org/resources/ender-dragon-armour-1-16.88270/ ");
						}
					}
					else 
					{
						p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] There Is A New Version Availabe!");
						p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] Go To \n https://www.spigotmc.org/resources/ender-dragon-armour-1-16.88270/ ");
					}
				} 
				else if(Main.update_message_op==true) 
				{
					if(p.isOp()) 
					{
						p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] The Plugin Is Up To Date!");
					}
				}
				else 
				{
					p.sendMessage(ChatColor.GOLD + "[EnderDragonArmour] The Plugin Is Up To Date!");
				}
			});
		
		}
	}
}
