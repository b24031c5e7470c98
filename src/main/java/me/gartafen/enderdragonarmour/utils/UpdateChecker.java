package me.gartafen.enderdragonarmour.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker
{
	private final JavaPlugin plugin;
	private final int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) 
	{
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * Reads the newest version off the main thread and hands it to the consumer. The address, up
	 * to the resource id, can be pointed elsewhere with -Denderdragonarmour.updateurl.
	 */
	public void getVersion(Consumer<String> consumer) 
	{
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			String url = System.getProperty("enderdragonarmour.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceId;
			try(BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()))) 
			{
				consumer.accept(reader.readLine());
			}
			catch(IOException e) 
			{
				plugin.getLogger().info("Cannot look for updates: " + e.getMessage());
			}
		});
	}
}
