/*
 * Handles the armour command: a player with the enderdragonarmour.admin permission receives one of
 * each of the four dragon armour pieces from ItemManager.
 */
package me.gartafen.enderdragonarmour.commands;

import me.gartafen.enderdragonarmour.items.ItemManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GiveArmour implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		// Console senders and players without the permission get nothing and no message, and
		// returning true keeps Bukkit from printing usage.
		if(sender instanceof Player && sender.hasPermission("enderdragonarmour.admin")) 
		{
			Player p = (Player) sender;
			p.getInventory().addItem(ItemManager.dhelmet);
			p.getInventory().addItem(ItemManager.dchestplate);
			p.getInventory().addItem(ItemManager.dleggings);
			p.getInventory().addItem(ItemManager.dboots);
		}
		return true;
	}
}
