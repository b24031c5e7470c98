// Stand-in for the Bukkit API: a world of air that keeps what is dropped or launched in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World
{
	public final List<ItemStack> items = new ArrayList<>();
	public final List<Object> entities = new ArrayList<>();

	public void dropItemNaturally(Location location, ItemStack item)
	{
		items.add(item);
	}
}
