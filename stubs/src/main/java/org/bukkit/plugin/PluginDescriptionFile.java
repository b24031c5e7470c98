// Stand-in for the Bukkit API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PluginDescriptionFile
{
	private final Map<String, Object> yaml;

	/**
	 * Checks nothing here; Bukkit rejects a plugin.yml lacking name, version or main.
	 */
	public PluginDescriptionFile(Map<String, Object> yaml)
	{
		this.yaml = yaml;
	}

	public String getName()
	{
		return yaml.get("name").toString();
	}

	public String getVersion()
	{
		return yaml.get("version").toString();
	}

	public String getMain()
	{
		return yaml.get("main").toString();
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands()
	{
		return ((Map<String, Object>) yaml.getOrDefault("commands", Collections.emptyMap())).keySet();
	}
}
