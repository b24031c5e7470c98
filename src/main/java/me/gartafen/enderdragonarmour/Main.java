/*
 * Bootstraps the plugin. On enable it copies every config.yml setting into public static fields,
 * which the listeners and the command read directly. It then registers the armour command and the
 * five listeners. When fire-resistant leggings are enabled, it also schedules a repeating task
 * that buffs players wearing them. The task's first run waits 100 ticks, so it only reads
 * ItemManager.dleggings after ItemManager.init() has run at the end of onEnable.
 */
package me.gartafen.enderdragonarmour;

import me.gartafen.enderdragonarmour.commands.GiveArmour;
import me.gartafen.enderdragonarmour.events.ArmourDrop;
import me.gartafen.enderdragonarmour.events.FireBall;
import me.gartafen.enderdragonarmour.events.SlowFalling;
import me.gartafen.enderdragonarmour.events.TPChestplate;
import me.gartafen.enderdragonarmour.events.onPlayerJoin;
import me.gartafen.enderdragonarmour.items.ItemManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin {

	/**
	 * Set to this instance at the start of onEnable so static code elsewhere, such as the join
	 * listener, can reach the plugin.
	 */
	public static Plugin plg;

	/**
	 * These static settings are assigned only in variables(), which runs once per enable, so a
	 * config change applies only after the plugin is enabled again.
	 */
	public static Boolean updatechecker;
	public static Boolean update_message_op;

	public static String helmet_name;
	public static String helmet_lore;
	
	public static String chestplate_name;
	public static String chestplate_lore;

	public static String leggings_name;
	public static String leggings_lore;

	public static String boots_name;
	public static String boots_lore;

	/**
	 * Cooldowns are in seconds; the listeners multiply them by 1000 to compare against epoch
	 * milliseconds.
	 */
	public static Integer dfireball_cooldown;

	public static Boolean dfireball;
	public static Integer slowfallingduration;	

	public static Boolean slowfallingboots;
	public static Boolean fireresleggings;

	/**
	 * Percent chances out of 100, used by ArmourDrop as the width of a window of rolls from 0 to
	 * 99.
	 */
	public static Integer helmet_chestplate_drop_chances;
	public static Integer boots_leggings_drop_chances;

	public static Boolean tpchestplate;
	public static Integer tpchestplate_cooldown;
	public static Integer tpdistance;

	@Override
	public void onEnable() 
	{
		plg = this;
		variables();
		loadConfig();
		saveDefaultConfig();
		//Commands
		getCommand("armour").setExecutor(new GiveArmour());

		//Events
		getServer().getPluginManager().registerEvents(new FireBall(), this);
		getServer().getPluginManager().registerEvents(new SlowFalling(), this);
		getServer().getPluginManager().registerEvents(new ArmourDrop(), this);
		getServer().getPluginManager().registerEvents(new TPChestplate(), this);
		getServer().getPluginManager().registerEvents(new onPlayerJoin(), this);

		//Fire resistance for players wearing the leggings
		if(fireresleggings) 
		{
			Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable () 
			{
				@Override
				public void run() 
				{
					if(Bukkit.getOnlinePlayers()!=null) 
					{
						for(Player p: Bukkit.getOnlinePlayers()) 
						{
							// Leggings count as the plugin's item only when their lore equals the
							// lore of ItemManager.dleggings; name and material are not compared.
							if(p.getInventory().getLeggings()!=null && p.getInventory().getLeggings().getItemMeta().getLore()!=null && p.getInventory().getLeggings().getItemMeta().getLore().equals(ItemManager.dleggings.getItemMeta().getLore())) 
							{
								// Lasts 100 ticks (about 5 seconds) at amplifier 1 and is
								// re-applied every 50 ticks, so it is renewed before it expires
								// while the leggings stay on.
								p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100, 1));
							}
							else
							{
								continue;
							}
						}
					}
				}
			}, 100, 50);
		}

		ItemManager.init();
	}

	public void loadConfig()
	{
		// copyDefaults fills keys missing from the server's config.yml with the bundled defaults,
		// and saveDefaultConfig writes the bundled file only when none exists yet.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}

	/**
	 * Reads each setting by key; a key absent from both the file and the bundled defaults yields
	 * false, 0 or null.
	 */
	public void variables() 
	{
		updatechecker = getConfig().getBoolean("updatechecker");
		update_message_op = getConfig().getBoolean("update_message_op");
		helmet_name = getConfig().getString("helmet_name");
		helmet_lore = getConfig().getString("helmet_lore");
		chestplate_name = getConfig().getString("chestplate_name");
		chestplate_lore = getConfig().getString("chestplate_lore");
		leggings_name = getConfig().getString("leggings_name");
		leggings_lore = getConfig().getString("leggings_lore");
		boots_name = getConfig().getString("boots_name");
		boots_lore = getConfig().getString("boots_lore");

		dfireball_cooldown = getConfig().getInt("dfireball_cooldown");
		dfireball = getConfig().getBoolean("dfireball");
		slowfallingboots = getConfig().getBoolean("slowfallingboots");
		slowfallingduration = getConfig().getInt("slowfallingduration");
		fireresleggings = getConfig().getBoolean("fireresleggings");
		helmet_chestplate_drop_chances = getConfig().getInt("helmet__chestplate_drop_chances");
		boots_leggings_drop_chances = getConfig().getInt("boots_leggings_drop_chances");

		tpchestplate = getConfig().getBoolean("tpchestplate");
		tpchestplate_cooldown = getConfig().getInt("tpchestplate_cooldown");
		tpdistance = getConfig().getInt("tpdistance");

	}
}
