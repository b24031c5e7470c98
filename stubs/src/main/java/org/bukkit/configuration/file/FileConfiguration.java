// Stand-in for the Bukkit API: a flat YAML configuration whose keys fall back one by one to the defaults.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final Map<String, Object> values, defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults)
	{
		this.values = values;
		this.defaults = defaults;
	}

	// Reads and closes a YAML stream; an empty one is an empty map.
	public static Map<String, Object> load(InputStream in) throws IOException
	{
		try (InputStream input = in)
		{
			Map<String, Object> map = new Yaml().load(input);
			return map == null ? new HashMap<>() : map;
		}
	}

	private Object get(String key)
	{
		return values.containsKey(key) ? values.get(key) : defaults.get(key);
	}

	public boolean getBoolean(String key)
	{
		return Boolean.TRUE.equals(get(key));
	}

	public String getString(String key)
	{
		Object value = get(key);
		return value == null ? null : value.toString();
	}

	public int getInt(String key)
	{
		Object value = get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	// Only saving copies the defaults into the file, and nothing here saves, so the flag is not kept.
	public FileConfiguration options()
	{
		return this;
	}

	public FileConfiguration copyDefaults(boolean value)
	{
		return this;
	}
}
