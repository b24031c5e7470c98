package me.gartafen.enderdragonarmour.events;

import me.gartafen.enderdragonarmour.Main;
import me.gartafen.enderdragonarmour.items.ItemManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SlowFalling implements Listener
{
	@EventHandler
	public void onPlayerShift(PlayerToggleSneakEvent e) 
	{
		Player p = e.getPlayer();
		if(!Main.slowfallingboots) 
		{
			return;
		}
		else
		{
			// Only when the player starts sneaking, and the boots are recognised only by their lore.
			if(e.isSneaking() && p.getInventory().getBoots()!=null && p.getInventory().getBoots().getItemMeta().getLore()!=null && p.getInventory().getBoots().getItemMeta().getLore().equals(ItemManager.dboots.getItemMeta().getLore())) 
			{
				// slowfallingduration is in seconds; effects last in ticks, 20 a second.
				p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, Main.slowfallingduration * 20, 0));
			}
		}
	}
}
