/*
 * Drops dragon armour when an ender dragon dies, rolling once per Looting level on the killer's
 * main-hand item plus once more. Each roll is a number from 0 to 99, checked against two windows
 * sized by the configured chances. The helmet and chestplate share one window and the leggings and
 * boots share the other. Each piece drops only if its ability setting is on.
 */
package me.gartafen.enderdragonarmour.events;

import me.gartafen.enderdragonarmour.Main;
import me.gartafen.enderdragonarmour.items.ItemManager;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class ArmourDrop implements Listener
{
	/**
	 * Static, so it is shared and overwritten on every dragon death.
	 */
	public static Integer level;

	@EventHandler
	public void onDragonDeath(EntityDeathEvent e)
	{
		LivingEntity entity = e.getEntity();
		if(!e.getEntityType().equals(EntityType.ENDER_DRAGON)) {
			return;
		}
		// getKiller is null when no player got the kill, and that case counts as Looting 0.
		Player p = e.getEntity().getKiller();
		if(p!=null && p.getInventory().getItemInMainHand()!=null && p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS)!=0) 
		{
			level = p.getInventory().getItemInMainHand().getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
		}
		else
		{
			level = 0;
		}
		// Looting III gives level 3 and four rolls; no Looting gives a single roll.
		for(int n = 1; n<=level+1; n++) 
		{
			Integer roll = (int) (Math.random() * (100-0) + 0);
			// With a chance of 10, rolls 90 to 99 hit, which is 10 of the 100 values.
			if((roll >= (100 - Main.helmet_chestplate_drop_chances) && roll < 100)) 
			{
				// Math.random()*2+1 lies in [1,3), so the cast yields 1 or 2 and the helmet drops
				// on half of the hits, while the chestplate gets no extra roll.
				Integer helmetRoll = (int) (Math.random() * ((2-1)+1) + 1);
				if(helmetRoll!=null && helmetRoll==1 && Main.dfireball) 
				{
					entity.getWorld().dropItemNaturally(entity.getLocation(), new ItemStack(ItemManager.dhelmet));
				}
				if(Main.tpchestplate) 
				{
					entity.getWorld().dropItemNaturally(entity.getLocation(), new ItemStack(ItemManager.dchestplate));
				}
			}

			// This is a separate window below 80. With a chance of 10, rolls 70 to 79 hit. Large
			// chances make it overlap the helmet window, and one roll can then drop all four
			// pieces.
			if((roll >= (80 - Main.boots_leggings_drop_chances) && roll < 80)) 
			{
				Integer bootsRoll = (int) (Math.random() * ((2-1)+1) + 1);
				if(bootsRoll!=null && bootsRoll==1 && Main.slowfallingboots) 
				{
					entity.getWorld().dropItemNaturally(entity.getLocation(), new ItemStack(ItemManager.dboots));
				}
				if(Main.fireresleggings) 
				{
					entity.getWorld().dropItemNaturally(entity.getLocation(), new ItemStack(ItemManager.dleggings));
				}
			}
		}
	}
}
