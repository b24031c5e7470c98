/*
 * Launches a dragon fireball when a player wearing the dragon helmet sneaks and left-clicks,
 * provided the dfireball setting is on. The helmet is recognised by lore equal to
 * ItemManager.dhelmet's, and a per-player cooldown map blocks repeat shots.
 */
package me.gartafen.enderdragonarmour.events;

import java.util.HashMap;
import java.util.Map;

import me.gartafen.enderdragonarmour.Main;
import me.gartafen.enderdragonarmour.items.ItemManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Sound;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class FireBall implements Listener
{
	/**
	 * Maps a player name to the epoch millisecond at which the next shot is allowed; a later shot
	 * overwrites the entry.
	 */
	Map<String, Long> fbcooldown = new HashMap<>();

	@EventHandler
	public void onFireBall(PlayerInteractEvent e) 
	{
		Player p = e.getPlayer();
		if(!Main.dfireball) 
		{
			return; 
		}
		else
		{
			if(e.getAction()!=null && e.getAction().equals(Action.LEFT_CLICK_AIR) || e.getAction().equals(Action.LEFT_CLICK_BLOCK)) 
			{
				if(p.getInventory().getHelmet()==null || p.getInventory().getHelmet().getItemMeta().getLore()==null || !p.getInventory().getHelmet().getItemMeta().getLore().equals(ItemManager.dhelmet.getItemMeta().getLore())) 
				{
					return;
				}
				else
				{
					if(p.isSneaking()) 
					{
						if(fbcooldown!=null && fbcooldown.containsKey(p.getName()) && fbcooldown.get(p.getName())>System.currentTimeMillis()) 
						{
							// Integer division truncates, so 2,900 ms left shows as 2 seconds and
							// anything under a second shows as 0.
							long timeleft = (fbcooldown.get(p.getName())-System.currentTimeMillis())/ 1000;
							p.sendMessage(ChatColor.GOLD + "You Can Shoot Another Fireball in " + timeleft + " Second(s)");
							return;
						}
						else
						{
							DragonFireball fireball = p.launchProjectile(DragonFireball.class);
							fireball.setVelocity(p.getLocation().getDirection().multiply(1));
							p.playSound(p.getLocation(), Sound.ENTITY_ENDER_DRAGON_SHOOT, 1, 1);
							// Players with enderdragonarmour.spam never get an entry, so every
							// sneaking left-click fires.
							if(!p.hasPermission("enderdragonarmour.spam")) 
							{
								// A cooldown of 5 stores now + 5000 ms.
								fbcooldown.put(p.getName(), System.currentTimeMillis() + (Main.dfireball_cooldown * 1000));
							}
						}
					}

				}
			}
		}
	}
}
