/*
 * Runs the plug-in from target/classes on a test server and checks what its commands and events do
 * to players, the world and messages. Each test calls start, which writes an optional config.yml
 * into a fresh data folder, loads and enables the plug-in, and then fires commands, clicks, ticks
 * and joins. The world and both players are fields, so they keep their items, entities and
 * messages when one test calls start again. Each start loads the classes in a new class loader, so
 * the plug-in's static state begins afresh.
 */
package me.gartafen.enderdragonarmour;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffectType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnderDragonArmourTest
{
	/**
	 * Gives each test a temporary root that is deleted afterwards; its top level also serves the
	 * update version file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Shared by every start within one test, so entities and dropped items add up across restarts.
	 */
	private final World world = new World();
	/**
	 * Yaw 0 and pitch 0 face +z, which the teleport test relies on.
	 */
	private final Location spawn = new Location(world, 0, 64, 0, 0, 0);
	private final Player player = new Player("Steve", spawn);
	private final Player other = new Player("Alex", spawn);
	/**
	 * Replaced by each start.
	 */
	private Server server;
	private File config;

	// Starts a server whose data folder holds the given config.yml (none when null) and loads the plug-in
	// from target/classes, as a server loads any plug-in. The update notice reads the served version from
	// the test's folder, never from outside this machine.
	private void start(String text) throws Exception
	{
		// Set before loading; UpdateChecker appends the resource id, so the version is read from a
		// file in this root.
		System.setProperty("enderdragonarmour.updateurl", folder.getRoot().toURI().toString());
		// A new subfolder per start, so a second start never sees the config.yml that an earlier
		// one wrote.
		File root = folder.newFolder();
		config = new File(root, "plugins/EnderDragonArmour/config.yml");
		// With null no file is written; dataFolderConfigOverridesBundledValuesKeyByKey expects the
		// plug-in to copy in the bundled one.
		if(text != null)
		{
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), text.getBytes());
		}
		// The constructor makes this the server that static Bukkit calls reach, so the latest
		// start wins.
		server = new Server(root);
		// Needs the compiled plug-in and its plugin.yml in target/classes.
		server.loadPlugin(new File("target/classes"));
	}

	// Gives the player the four pieces with /armour and puts them on; the player sneaks.
	private void wearArmour()
	{
		player.permissions.add("enderdragonarmour.admin");
		server.dispatchCommand(player, "armour");
		PlayerInventory inventory = player.getInventory();
		// The test at the end of armourCommandGivesThePiecesOnlyToAdminPlayers expects helmet,
		// chestplate, leggings and boots at indexes 0 to 3; a second call appends, but indexes 0
		// to 3 stay the first set.
		inventory.helmet = inventory.contents.get(0);
		inventory.chestplate = inventory.contents.get(1);
		inventory.leggings = inventory.contents.get(2);
		inventory.boots = inventory.contents.get(3);
		// Sets the flag only; no sneak event fires.
		player.sneaking = true;
	}

	private void click(Action action) throws Exception
	{
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
	}

	private void join(Player p) throws Exception
	{
		server.join(p);
		// Waits for the asynchronous update check, so its message is in before anything is
		// asserted.
		server.getScheduler().awaitAsyncTasks();
	}

	@Test
	public void armourCommandGivesThePiecesOnlyToAdminPlayers() throws Exception
	{
		start(null);
		// Alex lacks the admin permission, so nothing is given.
		server.dispatchCommand(other, "armour");
		assertTrue(server.dispatchCommand(server.getConsoleSender(), "armour"));
		assertTrue(other.getInventory().contents.isEmpty());
		wearArmour();
		List<String> given = new ArrayList<>();
		for(ItemStack item : player.getInventory().contents)
		{
			given.add(item.getItemMeta().getDisplayName() + ": " + item.getItemMeta().getLore().get(0));
		}
		String lore = ": Made From The Ender Dragon";
		assertEquals(Arrays.asList("Ender Dragon Helmet" + lore, "Ender Dragon Chestplate" + lore, "Ender Dragon Leggings" + lore, "Ender Dragon Boots" + lore), given);
	}

	@Test
	public void helmetShootsOneFireballPerCooldownUnlessSpamIsAllowed() throws Exception
	{
		start(null);
		wearArmour();
		// The second left click falls inside the cooldown, so it only sends the wait message.
		click(Action.LEFT_CLICK_AIR);
		click(Action.LEFT_CLICK_BLOCK);
		assertEquals(1, world.entities.size());
		// The count may already have dropped to 29 between the two clicks.
		assertTrue(player.messages.get(0).matches(ChatColor.GOLD + "You Can Shoot Another Fireball in (29|30) Second\\(s\\)"));

		// The world keeps the first fireball, so two spam shots make 3; the plain helmet stops the
		// third click from shooting.
		start(null);
		wearArmour();
		player.permissions.add("enderdragonarmour.spam");
		click(Action.LEFT_CLICK_AIR);
		click(Action.LEFT_CLICK_AIR);
		player.getInventory().helmet = new ItemStack(Material.NETHERITE_HELMET);
		click(Action.LEFT_CLICK_AIR);
		assertEquals(3, world.entities.size());
	}

	@Test
	public void chestplateTeleportsAboveTheTargetBlockOncePerCooldown() throws Exception
	{
		start(null);
		wearArmour();
		player.getInventory().mainHand = new ItemStack(Material.IRON_SWORD);
		// A right click on a block does not teleport.
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(spawn, player.getLocation());
		assertEquals(ChatColor.GOLD + "There Are Blocks In The Way", player.messages.get(0));

		// Facing +z from eye height 65.62, the last block of the 8 in range is at z 8, y 65.
		click(Action.RIGHT_CLICK_AIR);
		Location to = player.getLocation();
		// Look (0,0,1) times 8 gives the block (0,65,8), where 65 is floor(64 + 1.62); the player
		// lands one block above it, at y 66.
		assertEquals("0.0 66.0 8.0", to.getX() + " " + to.getY() + " " + to.getZ());
		click(Action.RIGHT_CLICK_AIR);
		// The second click falls inside the cooldown, so the player stays put.
		assertEquals(to, player.getLocation());
		assertTrue(player.messages.get(1).matches(ChatColor.GOLD + "You Can Telepot Again In (29|30) Second\\(s\\)"));
	}

	@Test
	public void leggingsGiveFireResistanceFromTheTasksFirstRun() throws Exception
	{
		start(null);
		wearArmour();
		join(player);
		join(other);
		// 100 ticks are 5 seconds at 20 ticks a second.
		for(int tick = 1; tick <= 100; tick++)
		{
			server.tick();
		}
		// Amplifier 1 is level II; Alex wears no armour and gets nothing.
		assertEquals(1, player.getPotionEffect(PotionEffectType.FIRE_RESISTANCE).getAmplifier());
		assertNull(other.getPotionEffect(PotionEffectType.FIRE_RESISTANCE));
	}

	@Test
	public void bootsGiveSlowFallingWhenSneakingStarts() throws Exception
	{
		start("slowfallingduration: 7\n");
		wearArmour();
		// Stopping a sneak gives nothing, even in the boots.
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, false));
		assertNull(player.getPotionEffect(PotionEffectType.SLOW_FALLING));
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, true));
		// 7 seconds times 20 gives 140 ticks.
		assertEquals(7 * 20, player.getPotionEffect(PotionEffectType.SLOW_FALLING).getDuration());

		// Boots without the plug-in's lore count for nothing.
		other.getInventory().boots = new ItemStack(Material.NETHERITE_BOOTS);
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(other, true));
		assertNull(other.getPotionEffect(PotionEffectType.SLOW_FALLING));
	}

	@Test
	public void enderDragonKilledByAPlayerDropsArmour() throws Exception
	{
		start("helmet__chestplate_drop_chances: 1\nboots_leggings_drop_chances: 1\n");
		// Looting 9999 gives 10000 rolls, so a chance of 1 in 100 hits near certainly.
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.LOOT_BONUS_MOBS, 9999);
		player.getInventory().mainHand = sword;
		// Alex is a player, not a dragon, so nothing drops even with a player killer.
		other.killer = player;
		server.getPluginManager().callEvent(new EntityDeathEvent(other));
		assertTrue(world.items.isEmpty());

		LivingEntity dragon = new LivingEntity(EntityType.ENDER_DRAGON, spawn);
		dragon.killer = player;
		server.getPluginManager().callEvent(new EntityDeathEvent(dragon));
		List<Material> dropped = new ArrayList<>();
		for(ItemStack item : world.items)
		{
			dropped.add(item.getType());
		}
		assertTrue(dropped.containsAll(Arrays.asList(Material.NETHERITE_CHESTPLATE, Material.NETHERITE_LEGGINGS)));
	}

	@Test
	public void dataFolderConfigOverridesBundledValuesKeyByKey() throws Exception
	{
		start(null);
		// With no config.yml, the plug-in's copy must match the bundled file byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("src/main/resources/config.yml").toPath()), Files.readAllBytes(config.toPath()));

		// Only helmet_name is set; the chestplate name falls back to the bundled value.
		start("helmet_name: Crown\n");
		wearArmour();
		assertEquals("Crown", player.getInventory().helmet.getItemMeta().getDisplayName());
		assertEquals("Ender Dragon Chestplate", player.getInventory().chestplate.getItemMeta().getDisplayName());
	}

	@Test
	public void joiningPlayersAreToldWhetherTheServedVersionDiffers() throws Exception
	{
		// Named after the resource id the plug-in asks for; its first line is the served version.
		File served = new File(folder.getRoot(), "88270");
		Files.write(served.toPath(), "2.0\n".getBytes());
		// With update_message_op false, every player who joins is told; the test expects 2.0 to
		// count as new and 1.0 as up to date.
		start("update_message_op: false\n");
		join(player);
		assertEquals(ChatColor.GOLD + "[EnderDragonArmour] There Is A New Version Availabe!", player.messages.get(0));
		Files.write(served.toPath(), "1.0\n".getBytes());
		join(other);
		assertEquals(Arrays.asList(ChatColor.GOLD + "[EnderDragonArmour] The Plugin Is Up To Date!"), other.messages);

		// With update_message_op true, Steve, who is not an operator, is told nothing.
		start("update_message_op: true\n");
		Files.write(served.toPath(), "2.0\n".getBytes());
		player.messages.clear();
		join(player);
		assertTrue(player.messages.isEmpty());

		// Without the file, opening the URL fails, and the failure is only logged.
		served.delete();
		List<String> logged = new ArrayList<>();
		Logger logger = Logger.getLogger("EnderDragonArmour");
		// The logger is global by name; logged.add returns true, so each record is still published
		// as well as kept.
		logger.setFilter(record -> logged.add(record.getMessage()));
		start("update_message_op: false\n");
		join(player);
		// Cleared so that later tests are not captured.
		logger.setFilter(null);
		assertTrue(logged.get(0).startsWith("Cannot look for updates: "));
		assertTrue(player.messages.isEmpty());
	}
}
