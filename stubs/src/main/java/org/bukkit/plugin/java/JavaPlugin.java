// Stand-in for the Bukkit API: the base of a plug-in, set up by the stand-in server that loads it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration config;

	// The config is the data folder's config.yml as it is at load, each missing key falling back to the
	// config.yml bundled in the plug-in.
	public void init(Server server, PluginDescriptionFile description, File dataFolder) throws IOException
	{
		this.server = server;
		this.description = description;
		configFile = new File(dataFolder, "config.yml");
		config = new FileConfiguration(configFile.exists() ? FileConfiguration.load(new FileInputStream(configFile)) : new HashMap<>(), FileConfiguration.load(bundledConfig()));
	}

	public void onEnable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	@Override
	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public Logger getLogger()
	{
		return Logger.getLogger(description.getName());
	}

	public PluginCommand getCommand(String name)
	{
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	// Writes the bundled config.yml into the data folder when none is there.
	public void saveDefaultConfig()
	{
		if (!configFile.exists())
		{
			configFile.getParentFile().mkdirs();
			try (InputStream in = bundledConfig())
			{
				Files.copy(in, configFile.toPath());
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}
	}

	private InputStream bundledConfig()
	{
		return getClass().getClassLoader().getResourceAsStream("config.yml");
	}
}
