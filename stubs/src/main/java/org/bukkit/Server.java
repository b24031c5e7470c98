// Stand-in for the Bukkit server: it loads a plug-in, runs its commands, events and tasks, and holds the players.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final CommandSender console = new CommandSender()
	{
		@Override
		public boolean hasPermission(String name)
		{
			return true;
		}

		@Override
		public void sendMessage(String message)
		{
			System.out.println(message);
		}
	};

	public Server(File folder)
	{
		this.folder = folder;
		Bukkit.server = this;
	}

	// Loads a plug-in jar or classes folder: its plugin.yml, its main class in a class loader of its own,
	// its commands and its data folder plugins/<name>; then enables it.
	public void loadPlugin(File file) throws Exception
	{
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(FileConfiguration.load(loader.findResource("plugin.yml").openStream()));
		for (String name : description.getCommands())
		{
			commands.put(name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name);
	}

	public CommandSender getConsoleSender()
	{
		return console;
	}

	public Collection<Player> getOnlinePlayers()
	{
		return players;
	}

	public void join(Player player) throws ReflectiveOperationException
	{
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	// A typed command line, such as "armour", goes to the executor of the command it names.
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0]);
		if (command == null)
		{
			sender.sendMessage("Unknown command: " + words[0]);
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void tick()
	{
		scheduler.tick();
	}
}
