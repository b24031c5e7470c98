/*
 * Teleports a sneaking player who wears the dragon chestplate and holds a sword to the block they
 * look at, provided the tpchestplate setting is on. The chestplate is recognised by lore equal to
 * ItemManager.dchestplate's. A map keyed by player name holds each player's cooldown expiry in
 * milliseconds. Only right-clicks into the air teleport; right-clicking a block just sends a
 * message.
 */
package me.gartafen.enderdragonarmour.events;

import java.util.HashMap;
import java.util.Map;

import me.gartafen.enderdragonarmour.Main;
import me.gartafen.enderdragonarmour.items.ItemManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class TPChestplate implements Listener 
{
	Map<String, Long> tpcooldown = new HashMap<>();

	@EventHandler
	public void onPlayerR(PlayerInteractEvent e) 
	{
		Player p = e.getPlayer();
		if(!Main.tpchestplate) 
		{
			return;
		}
		else 
		{
			if(p.isSneaking()) 
			{
				ItemStack item = p.getInventory().getItemInMainHand();
				if(p.getInventory().getChestplate()!=null && p.getInventory().getChestplate().getItemMeta().getLore()!=null && p.getInventory().getChestplate().getItemMeta().getLore().equals(ItemManager.dchestplate.getItemMeta().getLore()) && item !=null) 
				{
					// Any of the six sword materials qualifies, from wooden through netherite.
					if(item!=null && item.getType().equals(Material.NETHERITE_SWORD ) || item.getType().equals(Material.DIAMOND_SWORD) || item.getType().equals(Material.IRON_SWORD) || item.getType().equals(Material.GOLDEN_SWORD) || item.getType().equals(Material.WOODEN_SWORD) || item.getType().equals(Material.STONE_SWORD)) 
					{
						if(tpcooldown!=null && tpcooldown.containsKey(p.getName()) && tpcooldown.get(p.getName())>System.currentTimeMillis()) 
						{
							// Integer division truncates, so 1,500 ms remaining reads as 1 second.
							long timeleft = (tpcooldown.get(p.getName())-System.currentTimeMillis())/1000;
							p.sendMessage(ChatColor.GOLD + "You Can Telepot Again In " + timeleft + " Second(s)");
							return;
						}
						else 
						{
							// Clicking a block sends only the message and starts no cooldown.
							if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) 
							{
								p.sendMessage(ChatColor.GOLD + "There Are Blocks In The Way"); 
							}
							else if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) 
							{
								// Yaw and pitch are carried over so the player faces the same way
								// after the jump.
								Float yaw = p.getLocation().getYaw();
								Float pitch = p.getLocation().getPitch();
								World world = p.getWorld();

								// A null set makes only air transparent, so this finds the first
								// non-air block along the gaze within tpdistance blocks.
								Block b = p.getTargetBlock(null, Main.tpdistance);
								// Block coordinates are whole numbers, so a target block at (10,
								// 64, -3) puts the player at (10, 65, -3), on the block's corner
								// rather than its centre.
								p.teleport(new Location(world, b.getX(), b.getY() + 1 , b.getZ(), yaw , pitch));

								// Played after the teleport, so it sounds at the new location.
								p.playSound(p.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1, 1);

								// Holders of enderdragonarmour.tpspam get no cooldown entry.
								if(!p.hasPermission("enderdragonarmour.tpspam")) 
								{
									tpcooldown.put(p.getName(), System.currentTimeMillis() + (Main.tpchestplate_cooldown * 1000));
								}

							}
						}
					}
				}	
			}
		}
	}
}
