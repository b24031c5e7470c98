// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain class here; in Bukkit, ItemMeta is an interface.
 */
public class ItemMeta
{
	private String displayName;
	private List<String> lore;

	public ItemMeta()
	{
	}

	public ItemMeta(ItemMeta meta)
	{
		displayName = meta.displayName;
		setLore(meta.lore);
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String name)
	{
		displayName = name;
	}

	public List<String> getLore()
	{
		return lore == null ? null : new ArrayList<>(lore);
	}

	public void setLore(List<String> lines)
	{
		lore = lines == null ? null : new ArrayList<>(lines);
	}
}
